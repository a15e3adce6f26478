/*
 * Pushes the image preview route, encoding the detail's photo as one path segment so its slashes
 * cannot split the route.
 */
package mobile.android.tribun.features.news.presentation

import android.net.Uri
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.model.detail_news.Detail

class PreviewImageNavigation(
    private val appState: DorvanoAppState,
    private val detail: Detail?
) : Function0<Unit> {
    override fun invoke() {
        appState.navigateWithStack("PREVIEW_IMAGE/${Uri.encode(detail?.foto)}")
    }
}
