/*
 * Shows a fixed Google sign-in failure message in the shared snackbar host, suspending until it is
 * dismissed.
 */
package mobile.android.tribun.features.auth.presentation

import mobile.android.tribun.DorvanoAppState

internal class GoogleSignInFailedHandler(
    private val appState: DorvanoAppState,
) {
    suspend operator fun invoke() {
        appState.snackbarHostState.showSnackbar("Google sign in failed")
    }
}
