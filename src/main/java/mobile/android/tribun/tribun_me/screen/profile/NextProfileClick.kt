/*
 * Wraps a feed item so that it can be passed where a no-argument click callback is expected, and
 * forwards the post owner's xid when the callback is invoked.
 */
package mobile.android.tribun.tribun_me.screen.profile

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.screen.profile.model.TribunMeProfileNavigationActions
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty

internal class NextProfileClick(
    private val navigationActions: TribunMeProfileNavigationActions,
    private val feedItem: FeedItem
) : () -> Unit {
    override fun invoke() {
        // The safe-call chain gives null when the post or the owner is missing, and that null goes
        // to getValueOrEmpty.
        navigationActions.onNextProfileClick(
            feedItem.post?.owner?.xid.getValueOrEmpty()
        )
    }
}
