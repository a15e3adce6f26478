/*
 * Calls openEmail with the given context first, then hides the revoke confirmation by clearing its
 * shared visibility flag.
 */
package mobile.android.tribun.ui.screens.subscription

import android.content.Context

import androidx.compose.runtime.MutableState

private class RevokeConfirmationEmailAction(
    private val context: Context,
    private val isRevokeVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openEmail(context)
        isRevokeVisible.value = false
    }
}
