/*
 * Share flow states: a loading flag, or the share URL, which may be null.
 */
package nbs.nucleo.android_tribun_player.presentation.detail_video.state

sealed class ShareState {
    data class Loading(val isLoading:Boolean):ShareState()

    data class ShareResult(val url: String?) : ShareState()
}
