/*
 * Returns a copy of a feed item with its like flag inverted and like count moved one step to
 * match; a null post stays null.
 */
package mobile.android.tribun.tribun_me.screen.feeds

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.utils.getValueOrZero

internal val FeedsViewModelUpdateFeedsLikeStatus = { feed: FeedItem ->
    val isLiked = feed.post?.isLiked ?: false
    var totalLikes = feed.post?.totalLikes?.toIntOrNull().getValueOrZero()

    if (isLiked) {
        // Clamp at zero: a liked post with count 0 stays 0, not -1.
        totalLikes = (totalLikes - 1).coerceAtLeast(0)
    } else {
        totalLikes++
    }
    feed.copy(
        post = feed.post?.copy(isLiked = !isLiked, totalLikes = totalLikes.toString())
    )
}
