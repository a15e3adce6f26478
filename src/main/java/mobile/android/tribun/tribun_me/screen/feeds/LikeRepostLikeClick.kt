/*
 * Binds one item xid to a no-argument click that calls onNavigateToLikeRepost with that xid and
 * TabOption.LIKE.
 */
package mobile.android.tribun.tribun_me.screen.feeds

import mobile.android.tribun.tribun_me.screen.feeds.model.FeedsNavigationAction
import mobile.android.tribun.tribun_me.screen.user.model.TabOption

class LikeRepostLikeClick(
    private val feedsNavigationAction: FeedsNavigationAction,
    private val itemXid: String
) : () -> Unit {
    override fun invoke() {
        feedsNavigationAction.onNavigateToLikeRepost(itemXid, TabOption.LIKE)
    }
}
