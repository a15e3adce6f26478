package mobile.android.tribun.tribun_me.screen.feeds

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.screen.feeds.model.FeedsActionableAction

class ToggleLikeClick(
    private val feedsActionableAction: FeedsActionableAction,
    private val feed: FeedItem,
) : (Boolean) -> Unit {
    // The new like state is ignored; the like is toggled by post id.
    override fun invoke(liked: Boolean) {
        // With no post or xid the toggle is still requested, with an empty id.
        feedsActionableAction.toggleLike(
            feed.post?.xid.orEmpty()
        )
    }
}
