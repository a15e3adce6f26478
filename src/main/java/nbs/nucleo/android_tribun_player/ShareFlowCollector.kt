/*
 * Handles one ShareState. A Loading state copies its flag into isLoadingShare. A ShareResult that
 * carries a URL sets two activity flags and opens the system share chooser, with the URL sent as
 * plain text.
 */
package nbs.nucleo.android_tribun_player

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.MutableState

import nbs.nucleo.android_tribun_player.presentation.detail_video.state.ShareState

/**
 * Handles a collected ShareState: updates the share loading state or opens the share chooser
 */
class ShareFlowCollector(
    private val isLoadingShare: MutableState<Boolean>,
    private val activity: TribunNucleoDetailActivity,
    private val context: Context
) {
    suspend fun invokeSuspend(state: ShareState) {
        when (state) {
            is ShareState.Loading -> isLoadingShare.value = state.isLoading
            is ShareState.ShareResult -> {
                val url = state.url
                // A ShareResult with a null url is ignored, and the loading flag is left as it is.
                if (url != null) {
                    // Both flags are set before startActivity, so they are already in place by the
                    // time the chooser comes to the front.
                    activity.shouldSkipInitProcess = true
                    activity.shouldPlayAfterPause = true
                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, url)
                    }
                    val shareIntent = Intent.createChooser(sendIntent, null)
                    context.startActivity(shareIntent)
                }
            }
        }
    }
}
