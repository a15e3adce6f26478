/*
 * Routes a choice from a feed item's stats menu to a profile interaction. For MyPost it passes the
 * item's post to the edit-or-delete handler, and for FollowedPost it follows the user by the xid
 * it is given.
 */
package mobile.android.tribun.tribun_me.screen.profile

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.screen.profile.model.TribunMeProfileInteractions
import mobile.android.tribun.tribun_me.utils.constant.FeedsStatsUser

internal class FeedStatsActionHandler(
    private val networkActions: TribunMeProfileInteractions,
    private val feedItem: FeedItem
) : (String, FeedsStatsUser) -> Unit {
    override fun invoke(
        xid: String,
        feedStatsActionItem: FeedsStatsUser
    ) {
        // Any other FeedsStatsUser value does nothing. The xid argument is read only in the
        // FollowedPost branch.
        when (feedStatsActionItem) {
            FeedsStatsUser.MyPost -> {
                networkActions.onEditOrDeleteClick(
                    feedItem.post
                )
            }

            FeedsStatsUser.FollowedPost -> {
                networkActions.onFollowUserByPostClick(xid)
            }

            else -> Unit
        }
    }
}
