/*
 * Shares a post for a logged-in user, or sends the user to login.
 */
package mobile.android.tribun.tribun_me.screen.search

import androidx.compose.runtime.MutableState

internal class SharePostAction(
    private val viewModel: SearchTribunMeViewModel,
    private val goToLogin: () -> Unit,
    private val sharingPostId: MutableState<String>
) : (String) -> Unit {
    override fun invoke(postXid: String) {
        if (viewModel.getIsLogin()) {
            // The shared sharingPostId state is set before sharePost runs, so it already holds
            // this postXid when sharing starts.
            sharingPostId.value = postXid
            viewModel.sharePost(postXid)
        } else {
            goToLogin.invoke()
        }
    }
}
