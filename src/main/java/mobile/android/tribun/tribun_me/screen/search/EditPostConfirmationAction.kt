/*
 * Closes the edit-post bottom sheet and opens the confirmation bottom sheet in one step, moving
 * from the edit menu to the confirm dialog.
 */
package mobile.android.tribun.tribun_me.screen.search

import androidx.compose.runtime.MutableState

internal class EditPostConfirmationAction(
    private val isShowBottomSheetEditPost: MutableState<Boolean>,
    private val isShowBottomSheetConfirmation: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isShowBottomSheetEditPost.value = false
        isShowBottomSheetConfirmation.value = true
    }
}
