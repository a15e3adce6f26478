/*
 * Hides the confirmation sheet first and then runs the back callback, so leaving always happens
 * with the sheet closed.
 */
package mobile.android.tribun.tribun_me.screen.detail

import androidx.compose.runtime.MutableState

private class CloseSheetThenBack(
    private val onBackClick: () -> Unit,
    private val isBottomSheetConfirmationVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isBottomSheetConfirmationVisible.value = false
        onBackClick()
    }
}
