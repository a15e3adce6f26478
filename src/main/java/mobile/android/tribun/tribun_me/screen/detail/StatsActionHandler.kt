/*
 * Dispatches a stats action for a logged-in user. A MyPost action opens the edit-post sheet, and a
 * FollowedPost action toggles follow on the given owner xid.
 */
package mobile.android.tribun.tribun_me.screen.detail

import androidx.compose.runtime.MutableState
import mobile.android.tribun.tribun_me.utils.constant.FeedsStatsUser

class StatsActionHandler(
        private val viewModel: FeedsDetailViewModel,
        private val goToLogin: () -> Unit,
        private val isBottomSheetEditPostVisible: MutableState<Boolean>
) : (String, FeedsStatsUser) -> Unit {

    override fun invoke(ownerXid: String, actionType: FeedsStatsUser) {
        if (viewModel.getIsLogin()) {
            // Any other FeedsStatsUser value falls to the else branch and does nothing. A user who
            // is not logged in is still sent to login, whatever the action.
            when (actionType) {
                FeedsStatsUser.MyPost -> {
                    isBottomSheetEditPostVisible.value = true
                }
                FeedsStatsUser.FollowedPost -> {
                    viewModel.toggleFollow(ownerXid)
                }
                else -> {
                    // skip
                }
            }
        } else {
            goToLogin()
        }
    }

}
