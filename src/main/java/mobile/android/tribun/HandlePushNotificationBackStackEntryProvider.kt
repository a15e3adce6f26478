/*
 * A no-argument supplier that reads the navController's current back stack entry, which may be
 * null, afresh on each call.
 */
package mobile.android.tribun

import androidx.navigation.NavBackStackEntry

internal class HandlePushNotificationBackStackEntryProvider(
    private val appState: DorvanoAppState
) : () -> NavBackStackEntry? {
    override fun invoke(): NavBackStackEntry? {
        return appState.navController.currentBackStackEntry
    }
}
