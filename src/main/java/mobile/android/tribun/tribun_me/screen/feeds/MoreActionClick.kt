/*
 * Adapts a two-argument more-action callback to one bound feed item: the string argument is
 * dropped, and the feed plus the given stats go to onMoreActionClick.
 */
package mobile.android.tribun.tribun_me.screen.feeds

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.screen.feeds.model.FeedsActionableAction
import mobile.android.tribun.tribun_me.utils.constant.FeedsStatsUser

class MoreActionClick(
    private val feedsActionableAction: FeedsActionableAction,
    private val feed: FeedItem,
) : (String, FeedsStatsUser) -> Unit {
    override fun invoke(ignored: String, stats: FeedsStatsUser) {
        feedsActionableAction.onMoreActionClick(feed, stats)
    }
}
