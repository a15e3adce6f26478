/*
 * Asks the view model to delete the post and then hides the edit-post sheet without checking any
 * result.
 */
package mobile.android.tribun.tribun_me.screen.detail

import androidx.compose.runtime.MutableState

internal class DeletePostAction(
    private val viewModel: FeedsDetailViewModel,
    private val isBottomSheetEditPostVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.deletePost()
        isBottomSheetEditPostVisible.value = false
    }
}
