/*
 * Like or unlike tap: logged-in users toggle the like through the view model, and everyone else is
 * sent to login.
 */
package mobile.android.tribun.tribun_me.screen.detail

internal class LikePostHandler(
    private val viewModel: FeedsDetailViewModel,
    private val goToLogin: () -> Unit
) : (String) -> Unit {
    override fun invoke(postId: String) {
        if (viewModel.getIsLogin()) {
            viewModel.likeUnlikePost(postId)
        } else {
            goToLogin()
        }
    }
}
