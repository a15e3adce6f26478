/*
 * Turns a share state into UI effects. A loading state sets the Compose progress flag. A result
 * that carries a URL opens the system share chooser with that URL as plain text.
 */
package nbs.nucleo.android_tribun_player

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import nbs.nucleo.android_tribun_player.presentation.detail_video.state.ShareState

fun handleShareState(
    state: ShareState,
    isLoadingShare: MutableState<Boolean>,
    context: Context
) {
    if (state is ShareState.Loading) {
        isLoadingShare.value = state.isLoading
    } else if (state is ShareState.ShareResult) {
        // A null URL opens no chooser, so nothing visible happens.
        state.url?.let { url ->
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, url)
            }
            context.startActivity(Intent.createChooser(shareIntent, null))
        }
    }
}
