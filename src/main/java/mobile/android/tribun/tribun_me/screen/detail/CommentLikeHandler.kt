/*
 * Gates comment likes on login: a logged-in user's tap passes the parent position and the nullable
 * child position unchanged to the view model; anyone else goes to login.
 */
package mobile.android.tribun.tribun_me.screen.detail

class CommentLikeHandler(
        private val viewModel: FeedsDetailViewModel,
        private val goToLogin: () -> Unit
) : (Int, Int?) -> Unit {

    override fun invoke(parentPosition: Int, childPosition: Int?) {
        if (viewModel.getIsLogin()) {
            viewModel.likeUnlikeComment(parentPosition, childPosition)
        } else {
            goToLogin()
        }
    }

}
