/*
 * Click handler that opens the search route, filtered by the tag's alias and titled with the tag's
 * title.
 */
package mobile.android.tribun.ui.screens.detail

import android.net.Uri
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.model.detail_news.Tagging

class TagNavigation(private val appState:DorvanoAppState) : (Tagging) -> Unit {

    override fun invoke(it:Tagging) {
        // Both values are URI-encoded so characters such as & or ? cannot split the query. For
        // example, alias "a&b" becomes "a%26b".
        val subRoute = "SEARCH?tag=${Uri.encode(it.alias)}&title=${Uri.encode(it.title)}"
        appState.navigateWithStack(subRoute)
    }
}
