/*
 * Applies a player setting change to the shared UI state, sends it to analytics and shows a toast
 * that hides itself after three seconds. Resolution and speed changes update their label before
 * tracking, so the event carries the new value next to the current screen size and other settings.
 * Other message types leave the state alone and send no event, but they still show their toast.
 */
package nbs.nucleo.android_tribun_player

import androidx.compose.runtime.MutableState
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nbs.nucleo.android_tribun_player.analytics.TrackDetailVOD
import nbs.nucleo.android_tribun_player.type.PlayerSettingMessageType

/**
 * This is top-level, so one timer is shared by every caller of the handler, even across screens.
 */
private var toastHideJob: Job? = null

fun ContentDetailSettingsHandler(
    activity: TribunNucleoDetailActivity,
    response: TribunDetailVodResponse?,
    scope: CoroutineScope,
    videoSpeed: MutableState<String>,
    videoQuality: MutableState<String>,
    videoScreenSize: MutableState<String>,
    toastMessage: MutableState<String>,
    showToast: MutableState<Boolean>,
    messageType: PlayerSettingMessageType,
    value: String
){
    when (messageType) {
        PlayerSettingMessageType.CUSTOM_RESOLUTION -> {
            // For example, a value of "720" becomes "720p".
            videoQuality.value = "${value}p"
            TrackDetailVOD.trackVODVideoSettingsEvent(
                activity.analyticsViewModel,
                response,
                videoQuality.value,
                videoScreenSize.value,
                videoSpeed.value
            )
        }
        PlayerSettingMessageType.AUTO_RESOLUTION -> {
            videoQuality.value = "auto"
            TrackDetailVOD.trackVODVideoSettingsEvent(
                activity.analyticsViewModel,
                response,
                videoQuality.value,
                videoScreenSize.value,
                videoSpeed.value
            )
        }
        PlayerSettingMessageType.SPEED -> {
            // The match ignores case, so "Normal" or "NORMAL" becomes "1x". Any other value, such
            // as "1.5x", is stored as given.
            videoSpeed.value = if (value.lowercase() == "normal") "1x" else value
            TrackDetailVOD.trackVODVideoSettingsEvent(
                activity.analyticsViewModel,
                response,
                videoQuality.value,
                videoScreenSize.value,
                videoSpeed.value
            )
        }
        else -> { /* Do nothing */ }
    }

    toastMessage.value = messageType.getMessage(value)
    showToast.value = true
    // Every call launches its own 3-second timer, and cancels any earlier timer still pending.
    toastHideJob?.cancel()
    toastHideJob = scope.launch {
        delay(3000)
        showToast.value = false
    }
}
