package mobile.android.tribun.tribun_me.screen.feeds

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.screen.feeds.model.FeedsNavigationAction

class MentionedProfileClick(
    private val feed: FeedItem,
    private val feedsNavigationAction: FeedsNavigationAction,
) : (String) -> Unit {
    // Opens the profile of the tapped mention, whose xid is given.
    override fun invoke(mention: String) {
        feedsNavigationAction.onNavigateToOtherProfile(
            mention
        )
    }
}
