package nbs.nucleo.android_tribun_player.vertical_screen

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.media3.common.Format

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import nbs.nucleo.android_tribun_player.analytics.TrackDetailVOD
import nbs.nucleo.android_tribun_player.common.playerVerticalSettingAction
import nbs.nucleo.android_tribun_player.model.VideoWrapperVertical
import nbs.nucleo.android_tribun_player.type.PlayerSetting
import nbs.nucleo.android_tribun_player.type.PlayerSettingMessageType
import nbs.nucleo.android_tribun_player.viewmodel.AnalyticsViewModel
import nbs.nucleo.android_tribun_player.viewmodel.PlayerSettingViewModel

// Kept outside the handler, because the pager makes a new handler on each recomposition.
private var toastJob: Job? = null

/**
 * Handler for player vertical settings
 * @property context Android context
 * @property playerSettingViewModel ViewModel for player settings
 * @property analyticsViewModel ViewModel for analytics tracking
 * @property video Video data (VideoWrapperVertical)
 * @property scope Coroutine scope for async operations
 * @property videoSpeed State for video speed
 * @property videoQuality State for video quality
 * @property videoScreenSize State for video screen size
 * @property toastMessage State for toast message
 * @property showToast State for showing toast
 */
internal class PlayerVerticalSettingHandler(
    private val context: Context,
    private val playerSettingViewModel: PlayerSettingViewModel,
    private val analyticsViewModel: AnalyticsViewModel,
    private val video: VideoWrapperVertical,
    private val scope: CoroutineScope,
    private val videoSpeed: MutableState<String>,
    private val videoQuality: MutableState<String>,
    private val videoScreenSize: MutableState<String>,
    private val toastMessage: MutableState<String>,
    private val showToast: MutableState<Boolean>
) : (List<Format>, (PlayerSetting) -> Unit) -> Unit {
    /**
     * Passes the formats to playerVerticalSettingAction and reacts to each message it reports:
     * updates the matching state, tracks the change, then shows a toast.
     */
    override fun invoke(formats: List<Format>, callback: (PlayerSetting) -> Unit) = playerVerticalSettingAction(
        formats = formats,
        callback = callback,
        context = context,
        playerSettingViewModel = playerSettingViewModel
    ) { messageType: PlayerSettingMessageType, message: String ->
        when (messageType) {
            PlayerSettingMessageType.SPEED -> {
                // Compared case-insensitively, so "Normal" is stored as "1x"; any other label is
                // stored unchanged.
                videoSpeed.value = if (message.lowercase() == "normal") {
                    "1x"
                } else {
                    message
                }
                // State is written first so the event carries the new speed together with the
                // current quality and screen size.
                TrackDetailVOD.trackVODVideoSettingsEvent(
                    viewModel = analyticsViewModel,
                    data = video,
                    quality = videoQuality.value,
                    screenSize = videoScreenSize.value,
                    videoSpeed = videoSpeed.value
                )
            }

            PlayerSettingMessageType.AUTO_RESOLUTION -> {
                videoQuality.value = "auto"
                TrackDetailVOD.trackVODVideoSettingsEvent(
                    viewModel = analyticsViewModel,
                    data = video,
                    quality = videoQuality.value,
                    screenSize = videoScreenSize.value,
                    videoSpeed = videoSpeed.value
                )
            }

            PlayerSettingMessageType.CUSTOM_RESOLUTION -> {
                // A height such as "720" is stored as "720p".
                videoQuality.value = "${message}p"
                TrackDetailVOD.trackVODVideoSettingsEvent(
                    viewModel = analyticsViewModel,
                    data = video,
                    quality = videoQuality.value,
                    screenSize = videoScreenSize.value,
                    videoSpeed = videoSpeed.value
                )
            }
            else -> Unit
        }
        // Every message type reaches this toast, including those falling to else, which only skip
        // the state update and tracking.
        toastMessage.value = messageType.getMessage(message)
        showToast.value = true
        // Each call cancels the pending timer and starts a new 3000 ms one, so the latest toast
        // stays for its full duration.
        toastJob?.cancel()
        toastJob = scope.launch {
            delay(timeMillis = 3000)
            showToast.value = false
        }
    }
}
