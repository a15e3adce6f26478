/*
 * Callback that swaps bottom sheets through shared Compose state: it hides the edit-post sheet and
 * then shows the delete confirmation sheet.
 */
package mobile.android.tribun.tribun_me.screen.profile

import androidx.compose.runtime.MutableState

internal class OpenDeleteConfirmationAction(
    private val isVisibleBottomSheetEditPost: MutableState<Boolean>,
    private val isVisibleBottomSheetDeleteConfirmation: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isVisibleBottomSheetEditPost.value = false
        isVisibleBottomSheetDeleteConfirmation.value = true
    }
}
