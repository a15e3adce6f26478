/*
 * Dismisses the confirmation sheet by setting its visibility state to false, without any
 * navigation.
 */
package mobile.android.tribun.tribun_me.screen.detail

import androidx.compose.runtime.MutableState

private class ConfirmationDismiss(
    private val isBottomSheetConfirmationVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isBottomSheetConfirmationVisible.value = false
    }
}
