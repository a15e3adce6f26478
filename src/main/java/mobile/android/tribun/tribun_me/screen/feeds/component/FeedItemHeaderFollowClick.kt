/*
 * Wraps a follow action as a no-argument function built from a callback, a FeedItem and shared
 * dropdown state. Invoking it first closes the dropdown by setting that state to false, then
 * passes the post owner's xid with FollowedPost to the callback.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

import androidx.compose.runtime.MutableState

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty
import mobile.android.tribun.tribun_me.utils.constant.FeedsStatsUser

private class FeedItemHeaderFollowClick(
    private val onClickAction: (String, FeedsStatsUser) -> Unit,
    private val feedItem: FeedItem,
    private val showDropdown: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDropdown.value = false
        onClickAction(feedItem.post?.owner?.xid.getValueOrEmpty(), FeedsStatsUser.FollowedPost)
    }
}
