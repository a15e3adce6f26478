package mobile.android.tribun.tribun_me.screen.feeds

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.screen.feeds.model.FeedsNavigationAction

class MentionedProfileClick(
    private val feed: FeedItem,
    private val feedsNavigationAction: FeedsNavigationAction,
) : (String) -> Unit {
    // The clicked mention text is ignored; the first mentioned user of the post is opened.
    override fun invoke(mention: String) {
        // With no post, no mentions or a null xid, an empty id is still navigated to.
        feedsNavigationAction.onNavigateToOtherProfile(
            feed.post?.mentioned?.firstOrNull()?.xid.orEmpty()
        )
    }
}
