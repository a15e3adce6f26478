/*
 * Deletes the currently selected post through the view model, then hides the confirmation bottom
 * sheet, as a no-argument callback.
 */
package mobile.android.tribun.tribun_me.screen.search

import androidx.compose.runtime.MutableState

import mobile.android.tribun.tribun_me.data.response.feeds.Post

internal class DeleteFeedAction(
    private val viewModel: SearchTribunMeViewModel,
    private val selectedPost: MutableState<Post?>,
    private val isShowBottomSheetConfirmation: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val post = selectedPost.value
        // When no post is selected, an empty id is passed to deleteFeeds instead of skipping the
        // call.
        viewModel.deleteFeeds(post?.xid ?: "")
        isShowBottomSheetConfirmation.value = false
    }

}
