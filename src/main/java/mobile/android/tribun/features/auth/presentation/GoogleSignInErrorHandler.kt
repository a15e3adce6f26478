/*
 * Shows a Google sign-in failure with the API exception's message in the shared snackbar; a null
 * message prints as the text null.
 */
package mobile.android.tribun.features.auth.presentation

import com.google.android.gms.common.api.ApiException
import mobile.android.tribun.DorvanoAppState

internal class GoogleSignInErrorHandler(
    private val appState: DorvanoAppState,
    private val e: ApiException,
) {
    suspend operator fun invoke() {
        appState.snackbarHostState.showSnackbar("Google sign in failed: ${e.message}")
    }
}
