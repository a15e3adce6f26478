/*
 * Opens the media viewer at the tapped index, passing along the media list of the feed item's
 * post.
 */
package mobile.android.tribun.tribun_me.screen.profile

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.screen.profile.model.TribunMeProfileNavigationActions

internal class MediaClickHandler(
    private val navigationActions: TribunMeProfileNavigationActions,
    private val feedItem: FeedItem
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        navigationActions.onMediaClick(
            index,
            feedItem.post?.media ?: emptyList()
        )
    }
}
