/*
 * Flips a shared show-password flag on each call, usable as a plain click callback.
 */
package mobile.android.tribun.features.auth.presentation

import androidx.compose.runtime.MutableState

private class PasswordVisibilityToggle(
    private val showPassword: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showPassword.value = !showPassword.value
    }
}
