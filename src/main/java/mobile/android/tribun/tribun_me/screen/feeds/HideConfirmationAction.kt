/*
 * Builds a handler that closes the confirmation bottom sheet by setting its state to false.
 */
package mobile.android.tribun.tribun_me.screen.feeds

import androidx.compose.runtime.MutableState

fun HideConfirmationAction(isShowBottomSheetConfirmationState: MutableState<Boolean>): () -> Unit = {
    isShowBottomSheetConfirmationState.value = false
}
