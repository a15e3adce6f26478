package mobile.android.tribun

import androidx.compose.runtime.snapshotFlow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull

/**
 * Waits for the first back stack entry with a route, then opens the news detail once.
 */
internal class HandleIntentNewsDeeplink(
    private val appState: DorvanoAppState,
    private val utmSource: String,
    private val xid: String,
    private val site: String
) {
    suspend fun run() {
        // Fixed 300 ms wait before the back stack is first read.
        delay(300)

        // Suspends until an entry with a route appears; firstOrNull stops there, so navigation
        // happens at most once per run().
        val deeplinkNews = snapshotFlow { appState.navController.currentBackStackEntry }
            .filterNotNull()
            .let { NewsDeeplinkFilterFlow(it) }
            .firstOrNull()

        if (deeplinkNews != null) {
            appState.navigateWithStack(
                "DETAIL_NEWS?source=$utmSource&id=$xid&section=$site"
            )
        }
    }
}

/** Opens the news detail of an article deep link once the shell's NavHost is up. */
internal suspend fun articleDeeplink(appState: DorvanoAppState?, utmSource: String?, xid: String?, site: String?) {
    if (appState == null || xid == null || site == null) return
    HandleIntentNewsDeeplink(appState, utmSource.orEmpty(), xid, site).run()
}
