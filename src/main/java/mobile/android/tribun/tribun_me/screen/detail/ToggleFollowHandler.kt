/*
 * Toggles follow on the given owner xid through the view model when the user is logged in.
 * Otherwise it routes the user to login.
 */
package mobile.android.tribun.tribun_me.screen.detail

class ToggleFollowHandler(
        private val viewModel: FeedsDetailViewModel,
        private val goToLogin: () -> Unit
) : (String) -> Unit {

    override fun invoke(ownerXid: String) {
        if (viewModel.getIsLogin()) {
            viewModel.toggleFollow(ownerXid)
        } else {
            goToLogin()
        }
    }

}
