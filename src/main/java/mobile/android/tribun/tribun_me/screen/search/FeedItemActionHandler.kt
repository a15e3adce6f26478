/*
 * Routes one action on a search result. A logged-in user either opens the edit sheet for the
 * item's own post or toggles following for the given xid. A logged-out user is sent to login.
 */
package mobile.android.tribun.tribun_me.screen.search

import androidx.compose.runtime.MutableState

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.utils.constant.FeedsStatsUser

internal class FeedItemActionHandler(
    private val viewModel: SearchTribunMeViewModel,
    private val feedItem: FeedItem,
    private val goToLogin: () -> Unit,
    private val selectedPost: MutableState<Post?>,
    private val isShowBottomSheetEditPost: MutableState<Boolean>,
) : (String, FeedsStatsUser) -> Unit {
    override fun invoke(xid: String, actionType: FeedsStatsUser) {
        // Login is checked before the action type, so a logged-out user reaches goToLogin for
        // every type, even ones that would otherwise do nothing.
        if (viewModel.getIsLogin()) {
            when (actionType) {
                FeedsStatsUser.MyPost -> {
                    // Own post: open the edit bottom sheet for it
                    selectedPost.value = feedItem.post
                    isShowBottomSheetEditPost.value = true
                }

                FeedsStatsUser.FollowedPost -> {
                    // Only this branch uses xid, while MyPost takes its post from feedItem; any
                    // other action type falls through to Unit.
                    viewModel.toggleFollow(xid)
                }

                else -> Unit
            }
        } else {
            goToLogin()
        }
    }
}
