/*
 * Returns a copy of the feed item with its repost flag inverted; a missing flag counts as false.
 */
package mobile.android.tribun.tribun_me.screen.feeds

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem

internal val FeedsViewModelUpdateFeedsRepostStatus = { feed: FeedItem ->
    val isReposted = feed.post?.isReposted ?: false

    feed.copy(
        post = feed.post?.copy(isReposted = !isReposted)
    )
}
