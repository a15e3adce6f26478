/*
 * Navigates to the feed detail screen for the feed item's post, identified by its xid.
 */
package mobile.android.tribun.tribun_me.screen.profile

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.screen.profile.model.TribunMeProfileNavigationActions
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty

internal class OpenFeedDetailAction(
    private val navigationActions: TribunMeProfileNavigationActions,
    private val feedItem: FeedItem
) : () -> Unit {
    override fun invoke() {
        navigationActions.goToFeedsDetail(
            feedItem.post?.xid.getValueOrEmpty()
        )
    }
}
