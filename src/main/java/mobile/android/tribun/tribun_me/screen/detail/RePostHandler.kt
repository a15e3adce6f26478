/*
 * Toggles the repost of the given post through the view model for logged-in users, and sends
 * everyone else to login.
 */
package mobile.android.tribun.tribun_me.screen.detail

class RePostHandler(
        private val viewModel: FeedsDetailViewModel,
        private val goToLogin: () -> Unit
) : (String) -> Unit {

    override fun invoke(postXid: String) {
        if (viewModel.getIsLogin()) {
            viewModel.toggleRePost(postXid)
        } else {
            goToLogin()
        }
    }

}
