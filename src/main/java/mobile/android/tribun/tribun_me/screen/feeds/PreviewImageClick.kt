/*
 * Opens the image preview at the tapped position with the bound post's media, or empty media when
 * the post or its media is null; the position is passed on unchecked.
 */
package mobile.android.tribun.tribun_me.screen.feeds

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.screen.feeds.model.FeedsNavigationAction

class PreviewImageClick(
    private val feedsNavigationAction: FeedsNavigationAction,
    private val feed: FeedItem,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        feedsNavigationAction.onNavigateToPreviewImage(
            position,
            feed.post?.media.orEmpty()
        )
    }
}
