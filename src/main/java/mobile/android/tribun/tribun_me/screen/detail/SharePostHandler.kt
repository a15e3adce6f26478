/*
 * Shares the post currently held in the detail result state for a logged-in user, and routes
 * everyone else to login. The state is read each time the handler is invoked.
 */
package mobile.android.tribun.tribun_me.screen.detail

import androidx.compose.runtime.State
import mobile.android.tribun.tribun_me.base.Result
import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty

class SharePostHandler(
        private val viewModel: FeedsDetailViewModel,
        private val goToLogin: () -> Unit,
        private val detailResult: State<Result<Post>>
) : () -> Unit {

    override fun invoke() {
        if (viewModel.getIsLogin()) {
            val post = detailResult.value.getDetailItemFromResult()
            // When no post is extracted, the safe call yields null. The result of getValueOrEmpty
            // on that value is what gets shared.
            val valueOrEmpty = post?.xid.getValueOrEmpty()
            viewModel.sharePost(valueOrEmpty)
        } else {
            goToLogin()
        }
    }

}
