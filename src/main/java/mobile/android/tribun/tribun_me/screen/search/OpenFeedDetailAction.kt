/*
 * Opens the detail screen for one feed item. A non-null onNavigateToDetail is given the post xid
 * through getValueOrEmpty. Only when that callback is null does the code navigate to FeedsDetail,
 * which carries no xid.
 */
package mobile.android.tribun.tribun_me.screen.search

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.navigation.TribunMeRoute
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty

internal class OpenFeedDetailAction(
    private val onNavigateToDetail: ((String) -> Unit)?,
    private val feedItem: FeedItem,
    private val onNavigate: (Any) -> Unit
) : () -> Unit {
    override fun invoke() {
        onNavigateToDetail?.invoke(getValueOrEmpty(feedItem.post?.xid))
            ?: onNavigate(TribunMeRoute.FeedsDetail)
    }
}
