/*
 * Shows a fixed cancellation message in the app's shared snackbar host; invoke suspends until that
 * snackbar is dismissed.
 */
package mobile.android.tribun.features.auth.presentation

import mobile.android.tribun.DorvanoAppState

internal class FacebookCancelHandler(
    private val appState: DorvanoAppState,
) {
    suspend operator fun invoke() {
        appState.snackbarHostState.showSnackbar("Login Facebook dibatalkan")
    }
}
