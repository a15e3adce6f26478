package mobile.android.tribun.ui.screens.detail

import android.net.Uri
import mobile.android.tribun.DorvanoAppState

internal class CommentNavigation(
    val appState: DorvanoAppState,
    val id: Int,
    val section: String,
    val url: String
) : Function0<Unit> {
    override fun invoke() {
        // Only url is percent-encoded, so any '&', '?' or '=' inside it cannot split the route's
        // query parameters.
        appState.navigateWithStack(
            "COMMENT?id=$id&section=$section&url=${
                Uri.encode(
                    url
                )
            }"
        )
    }
}
