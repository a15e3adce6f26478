/*
 * Waits for navigation to be ready before routing from push-notification data. The suspend
 * function pauses briefly, then waits for the first non-null back stack entry on the nav
 * controller, and only then hands the content type, site and intent to buildRouteFromContentType.
 */
package mobile.android.tribun

import android.content.Intent
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull

suspend fun MainActivity.buildRouteAfterDelay(
    appState: DorvanoAppState,
    typeContent: String,
    site: String,
    intent: Intent,
) {
    // A fixed half-second pause runs before the back stack is even checked.
    delay(500)
    // Wait until the navigation graph has a back stack entry before routing
    snapshotFlow { appState.navController.currentBackStackEntry }
        .filterNotNull()
        .firstOrNull()?.let {
            // firstOrNull stops collecting after the first non-null entry, so routing runs at most
            // once per call.
            buildRouteFromContentType(
                appState,
                typeContent,
                site,
                intent
            )
        }
}
