/*
 * Opens the image preview for a feed item's media at the tapped index, or sends a logged-out user
 * to login.
 */
package mobile.android.tribun.tribun_me.screen.search

import com.google.gson.Gson

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.navigation.TribunMeRoute
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty

internal class PreviewImageAction(
    private val viewModel: SearchTribunMeViewModel,
    private val feedItem: FeedItem,
    private val onNavigateToPreview: ((Int, String) -> Unit)?,
    private val onNavigate: (Any) -> Unit,
    private val goToLogin: () -> Unit
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Nothing is serialized or navigated for a logged-out user.
        if (viewModel.getIsLogin()) {
            // Both paths use this list. The callback gets the index plus the list as a Gson JSON
            // string, while the fallback route is built from the list itself and receives no
            // index.
            val medias = getValueOrEmpty(feedItem.post?.media)
            // Without a preview callback, fall back to the preview route
            onNavigateToPreview?.invoke(
                index,
                Gson().toJson(medias)
            ) ?: onNavigate(
                TribunMeRoute.PreviewImage.createRoute(medias)
            )
        } else {
            goToLogin()
        }
    }
}
