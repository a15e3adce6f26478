/*
 * Turns control clicks on one video into analytics events and keeps the shared playback states in
 * step. Play and Pause report with whatever player is current. PIP first records the screen size
 * as "pip" and then reports the full settings from the quality and speed states. Seek reports the
 * earlier stored position before saving the new one. Forward, Fullscreen and Rewind send nothing.
 */
package nbs.nucleo.android_tribun_player.vertical_screen

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

import nbs.nucleo.android_tribun_player.analytics.TrackDetailVOD
import nbs.nucleo.android_tribun_player.horizontal_screen.PlayerControllerClick
import nbs.nucleo.android_tribun_player.model.VideoWrapperVertical
import nbs.nucleo.android_tribun_player.viewmodel.AnalyticsViewModel

/**
 * Handler for player control clicks and analytics
 * @property analyticsViewModel ViewModel for analytics tracking
 * @property video Video data (VideoWrapperVertical)
 * @property videoScreenSize State for video screen size
 * @property videoQuality State for video quality
 * @property videoSpeed State for video speed
 * @property currentPlayer State for current player
 * @property videoLastPosition State for last playback position
 */
internal class PlayerControlClickHandler(
    private val analyticsViewModel: AnalyticsViewModel,
    private val video: VideoWrapperVertical,
    private val videoScreenSize: MutableState<String>,
    private val videoQuality: MutableState<String>,
    private val videoSpeed: MutableState<String>,
    private val currentPlayer: MutableState<Player?>,
    private val videoLastPosition: MutableState<Long>
) : (PlayerControllerClick) -> Unit {
    override fun invoke(click: PlayerControllerClick) {
        when (click) {
            is PlayerControllerClick.Forward -> Unit
            is PlayerControllerClick.Fullscreen -> Unit
            is PlayerControllerClick.PIP -> {
                // Written before the event, so the settings event reads "pip" from this state as
                // its screen size.
                videoScreenSize.value = "pip"
                TrackDetailVOD.trackVODVideoSettingsEvent(
                    viewModel = analyticsViewModel,
                    data = video,
                    quality = videoQuality.value,
                    screenSize = videoScreenSize.value,
                    videoSpeed = videoSpeed.value
                )
            }
            is PlayerControllerClick.Pause -> TrackDetailVOD.trackVODVideoPauseEvent(
                viewModel = analyticsViewModel,
                data = video,
                player = currentPlayer.value
            )
            is PlayerControllerClick.Play -> TrackDetailVOD.trackVODVideoPlayEvent(
                viewModel = analyticsViewModel,
                data = video,
                player = currentPlayer.value
            )
            is PlayerControllerClick.Rewind -> Unit
            is PlayerControllerClick.Seek -> currentPlayer.value?.let {
                // Only runs when a player exists; with none, a Seek sends no event and
                // videoLastPosition is left unchanged.
                val currentPosition = it.currentPosition
                // lastPosition is the previous seek's position: if it held 10000 and the player is
                // now at 25000, the event gets 10000.
                TrackDetailVOD.trackVODVideoSeekEvent(
                    viewModel = analyticsViewModel,
                    data = video,
                    player = currentPlayer.value,
                    lastPosition = videoLastPosition.value
                )
                // Saved after the event, so the next seek reports 25000 as its starting point.
                videoLastPosition.value = currentPosition
            }
        }
    }
}
