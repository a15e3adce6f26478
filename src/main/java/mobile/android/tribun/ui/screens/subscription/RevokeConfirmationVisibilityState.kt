/*
 * Creates a fresh revoke-confirmation visibility flag starting at false, and each call returns an
 * independent state object.
 */
package mobile.android.tribun.ui.screens.subscription

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object RevokeConfirmationVisibilityState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
