/*
 * Builds a handler that swaps sheets by closing the edit-post sheet first, then opening the
 * confirmation sheet.
 */
package mobile.android.tribun.tribun_me.screen.feeds

import androidx.compose.runtime.MutableState

fun ShowConfirmationAction(
    isShowBottomSheetEditPostState: MutableState<Boolean>,
    isShowBottomSheetConfirmationState: MutableState<Boolean>
): () -> Unit = {
    isShowBottomSheetEditPostState.value = false
    isShowBottomSheetConfirmationState.value = true
}
