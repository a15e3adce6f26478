/*
 * Shows a Facebook login failure in the app's shared snackbar host.
 */
package mobile.android.tribun.features.auth.presentation

import com.facebook.FacebookException
import mobile.android.tribun.DorvanoAppState

internal class FacebookErrorHandler(
    private val appState: DorvanoAppState,
    private val error: FacebookException,
) {
    suspend operator fun invoke() {
        // Uses a fixed fallback text when the exception message is null.
        appState.snackbarHostState.showSnackbar(error.message ?: "Login Facebook gagal")
    }
}
