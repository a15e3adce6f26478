/*
 * Opens the comment route with id, section and url as query parameters; only the url is encoded,
 * which keeps its reserved characters inside one parameter.
 */
package mobile.android.tribun.features.news.presentation

import android.net.Uri
import mobile.android.tribun.DorvanoAppState

class CommentNavigation(
    private val appState: DorvanoAppState,
    private val id: Int?,
    private val section: String?,
    private val url: String?
) : Function0<Unit> {
    override fun invoke() {
        appState.navigate("COMMENT?id=${id}&section=${section}&url=${Uri.encode(url)}")
    }
}
