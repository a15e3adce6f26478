/*
 * Navigates to the feed detail screen for the feed item's post xid, doing exactly what
 * OpenFeedDetailAction does.
 */
package mobile.android.tribun.tribun_me.screen.profile

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.screen.profile.model.TribunMeProfileNavigationActions
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty

internal class OpenFeedDetailOnTapAction(
    private val navigationActions: TribunMeProfileNavigationActions,
    private val feedItem: FeedItem
) : () -> Unit {
    override fun invoke() {
        // The xid goes through getValueOrEmpty, so navigation is still attempted when the post or
        // its xid is null.
        navigationActions.goToFeedsDetail(
            feedItem.post?.xid.getValueOrEmpty()
        )
    }
}
