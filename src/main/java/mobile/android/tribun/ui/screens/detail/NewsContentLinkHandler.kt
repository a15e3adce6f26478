package mobile.android.tribun.ui.screens.detail

import android.net.Uri
import mobile.android.tribun.DorvanoAppState

/**
 * Opens a link tapped inside the article body as another news detail, looked up by its URL.
 */
class NewsContentLinkHandler(private val appState: DorvanoAppState) : (String) -> Unit {

    override fun invoke(url: String) {
        // The URL is encoded so its own '?', '&' and '/' stay inside the route's url argument.
        appState.navigateWithStack("DETAIL_NEWS?url=${Uri.encode(url)}")
    }
}
