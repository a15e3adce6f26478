/*
 * Click handler object for a post menu entry: it first closes the shared dropdown state, then
 * reports the post owner's xid together with FollowedPost to the supplied callback.
 */
package mobile.android.tribun.tribun_me.screen.detail.component

import androidx.compose.runtime.MutableState

import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.utils.constant.FeedsStatsUser
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty

internal class FollowedPostClickAction(
    private val onClickAction: (String, FeedsStatsUser) -> Unit,
    private val postDetail: Post?,
    private val showDropdown: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // Close the dropdown before reporting the action
        showDropdown.value = false
        // The callback runs even when the post or its owner is null, with the id passed through
        // getValueOrEmpty.
        onClickAction(postDetail?.owner?.xid.getValueOrEmpty(), FeedsStatsUser.FollowedPost)
    }
}
