/*
 * Maps a feed item to its id, falling back to an empty string when the id is null.
 */
package mobile.android.tribun.tribun_me.screen.profile

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem

internal object FeedItemIdMapper : (FeedItem) -> String {
    override fun invoke(feedItem: FeedItem): String {
        return (feedItem.id).orEmpty()
    }
}
