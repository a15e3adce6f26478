/*
 * Returns a copy of a feed with its post's repost flag flipped, treating a missing flag as false;
 * a null post stays null.
 */
package mobile.android.tribun.tribun_me.screen.profile

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem

internal object ProfileViewModelUpdatedFeedsRepostStatus :
    (FeedItem) -> FeedItem {
    override fun invoke(feed: FeedItem): FeedItem {
        val isReposted = feed.post?.isReposted ?: false
        val newPost = feed.post?.copy(
            isReposted = !isReposted
        )
        return feed.copy(post = newPost)
    }
}
