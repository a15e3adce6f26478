/*
 * Hides the hold confirmation by setting the shared visibility flag it was given to false.
 */
package mobile.android.tribun.ui.screens.subscription

import androidx.compose.runtime.MutableState

private class HoldConfirmationHideAction(
    private val isHoldVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isHoldVisible.value = false
    }
}
