/*
 * A reusable no-argument callback that hides the bottom sheet by clearing the shared flag, then
 * runs onCancelClick.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.runtime.MutableState

internal class DismissSheetAction(private val onCancelClick: () -> Unit, private val isShowBottomSheetPost: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        isShowBottomSheetPost.value = false
        onCancelClick()
    }
}
