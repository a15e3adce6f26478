/*
 * Toggles the like on the feed item's post by sending the post's xid to the like interaction.
 */
package mobile.android.tribun.tribun_me.screen.profile

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.screen.profile.model.TribunMeProfileInteractions
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty

internal class ToggleLikeHandler(
    private val networkActions: TribunMeProfileInteractions,
    private val feedItem: FeedItem
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // The same xid is sent whether value is true or false. A null post or xid goes through
        // getValueOrEmpty, and the call is still made.
        networkActions.onToggleLikePostClick(
            feedItem.post?.xid.getValueOrEmpty()
        )
    }
}
