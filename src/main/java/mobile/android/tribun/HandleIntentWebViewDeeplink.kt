package mobile.android.tribun

import android.net.Uri

import androidx.compose.runtime.snapshotFlow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull

/**
 * Waits for the first back stack entry with a route, then opens the web view once.
 */
internal class HandleIntentWebViewDeeplink(
    private val appState: DorvanoAppState,
    private val url: String,
    private val siteType: String,
    private val utmSource: String
) {
    suspend fun run() {
        delay(300)

        // Only the first back stack entry with a route triggers navigation, once per run().
        val deeplinkWebView = snapshotFlow { appState.navController.currentBackStackEntry }
            .filterNotNull()
            .let { WebViewDeeplinkFilterFlow(it) }
            .firstOrNull()

        if (deeplinkWebView != null) {
            // Keeps the whole URL one path segment, e.g. "a/b?c" becomes "a%2Fb%3Fc".
            val encodedUrl = Uri.encode(url)
            appState.navigateWithStack("WEBVIEW/$encodedUrl/$siteType?source=$utmSource")
        }
    }
}

/** Opens the web view of a web deep link once the shell's NavHost is up. */
internal suspend fun webDeeplink(appState: DorvanoAppState?, url: String?, siteType: String?, utmSource: String?) {
    if (appState == null) return
    HandleIntentWebViewDeeplink(appState, url.orEmpty(), siteType.orEmpty(), utmSource.orEmpty()).run()
}
