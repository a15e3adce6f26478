/*
 * Opens the detail screen for one bound feed item, passing its post xid, or an empty string when
 * the post or its xid is null.
 */
package mobile.android.tribun.tribun_me.screen.feeds

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.screen.feeds.model.FeedsNavigationAction

class FeedsDetailClick(
    private val feedsNavigationAction: FeedsNavigationAction,
    private val feed: FeedItem,
) : () -> Unit {
    override fun invoke() {
        feedsNavigationAction.onNavigateToFeedsDetail(
            feed.post?.xid.orEmpty()
        )
    }
}
