/*
 * Hides the keyboard, then asks the view model to create or edit the post, passing the initial
 * post's xid and version.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.ui.platform.SoftwareKeyboardController
import mobile.android.tribun.tribun_me.data.response.feeds.Post

internal class PostScreenSubmitClick(
    private val keyboardController: SoftwareKeyboardController?,
    private val postViewModel: PostViewModel,
    private val initialPost: Post?
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        // When there is no initial post, or its xid or version is null, an empty string is passed
        // in its place.
        postViewModel.createOrEditPostBasedOnXidAvailability(
            initialPost?.xid ?: "",
            initialPost?.version ?: ""
        )
    }
}
