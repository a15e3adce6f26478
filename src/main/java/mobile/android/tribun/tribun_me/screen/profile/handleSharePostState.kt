/*
 * Acts on the share-post state only after loading ends. On success it opens the system share
 * chooser with the post URL as plain text, and on error it shows a short Toast. In both cases it
 * clears the sharing id and resets the view model state, so each result is handled only once.
 */
package mobile.android.tribun.tribun_me.screen.profile

import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import mobile.android.tribun.tribun_me.data.state.SharePostState
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty

internal fun handleSharePostState(
    context: Context,
    viewModel: ProfileViewModel,
    sharePostState: State<SharePostState>,
    sharingPostId: MutableState<String>
) {
    // A non-empty sharingPostId marks a share the user asked for, so a leftover state with an
    // empty id does nothing.
    if (!sharePostState.value.isLoading && sharePostState.value.error.isEmpty() && sharePostState.value.sharePost != null && sharingPostId.value.isNotEmpty()) {
        val webUrlWithPath = sharePostState.value.sharePost?.url.getValueOrEmpty()
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, webUrlWithPath)
        }
        val shareIntent = Intent.createChooser(sendIntent, null)
        context.startActivity(shareIntent)
        sharingPostId.value = ""
        viewModel.resetSharePostState()
    } else if (!sharePostState.value.isLoading && sharePostState.value.error.isNotEmpty() && sharingPostId.value.isNotEmpty()) {
        Toast.makeText(context, "Gagal membagikan", Toast.LENGTH_SHORT).show()
        sharingPostId.value = ""
        viewModel.resetSharePostState()
    }
}
