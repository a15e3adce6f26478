/*
 * Hides the revoke confirmation by setting the visibility flag passed in to false.
 */
package mobile.android.tribun.ui.screens.subscription

import androidx.compose.runtime.MutableState

private class RevokeConfirmationHideAction(
    private val isRevokeVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isRevokeVisible.value = false
    }
}
