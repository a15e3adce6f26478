/*
 * Toggles the repost on a feed item's post through the view model when the user is logged in, and
 * otherwise sends the user to login.
 */
package mobile.android.tribun.tribun_me.screen.search

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty

internal class ToggleRepostAction(
    private val viewModel: SearchTribunMeViewModel,
    private val feedItem: FeedItem,
    private val goToLogin: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (viewModel.getIsLogin()) {
            // The xid comes from the captured feedItem, passed through getValueOrEmpty.
            viewModel.toggleRepost(getValueOrEmpty(feedItem.post?.xid))
        } else {
            goToLogin.invoke()
        }
    }
}
