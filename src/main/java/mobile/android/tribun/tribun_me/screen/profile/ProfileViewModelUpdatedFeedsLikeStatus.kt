/*
 * Returns a copy of a feed with its post's like flag flipped and its like count moved one step to
 * match; a null post stays null.
 */
package mobile.android.tribun.tribun_me.screen.profile

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.utils.getValueOrZero

internal object ProfileViewModelUpdatedFeedsLikeStatus :
    (FeedItem) -> FeedItem {
    override fun invoke(feed: FeedItem): FeedItem {
        val isLiked = feed.post?.isLiked ?: false
        val totalLikes = feed.post?.totalLikes?.toIntOrNull().getValueOrZero()
        // Unliking is floored at zero, so a liked post with count "0" stays "0", while an unliked
        // "4" becomes "5".
        val newLikes = if (isLiked) (totalLikes - 1).coerceAtLeast(0) else totalLikes + 1
        val newPost = feed.post?.copy(
            totalLikes = newLikes.toString(),
            isLiked = !isLiked
        )
        return feed.copy(post = newPost)
    }
}
