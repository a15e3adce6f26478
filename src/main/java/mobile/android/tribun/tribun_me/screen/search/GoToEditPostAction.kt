/*
 * Opens the edit screen for the selected post. It passes the post, the owner's avatar URL and the
 * owner's full name, and closes the edit bottom sheet first.
 */
package mobile.android.tribun.tribun_me.screen.search

import androidx.compose.runtime.MutableState

import java.net.URLEncoder

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import mobile.android.tribun.tribun_me.data.response.feeds.Post

internal class GoToEditPostAction(
    private val goToEditPost: (String, String, String) -> Unit,
    private val selectedPost: MutableState<Post?>,
    private val isShowBottomSheetEditPost: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val post = selectedPost.value
        // Any null link in the chain (no post, owner or avatar) yields an empty string, so the
        // callback always receives non-null text.
        val avatar = post?.owner?.avatar?.url.orEmpty()
        val fullName = post?.owner?.fullName.orEmpty()
        // The selected post is handed to the edit screen as URL-encoded JSON
        val encodedPost = URLEncoder.encode(Json.encodeToString(selectedPost.value), "UTF-8")
        // The sheet flag is cleared before navigating, so the sheet is already marked hidden when
        // the edit screen opens.
        isShowBottomSheetEditPost.value = false
        goToEditPost(encodedPost, avatar, fullName)
    }
}
