/*
 * Acts on the outcome of a share request for the detail post. On success it opens the system share
 * chooser with the shared URL as plain text. On failure it shows a short toast with the error
 * text. After either outcome it resets the share state through the view model. Nothing happens
 * while a request is loading or when the post has no xid.
 */
package mobile.android.tribun.tribun_me.screen.detail

import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.compose.runtime.State

import mobile.android.tribun.tribun_me.base.Result
import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.data.state.SharePostState
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty

internal suspend fun handleSharePostResult(
    context: Context,
    viewModel: FeedsDetailViewModel,
    detailResult: State<Result<Post?>>,
    sharePostState: State<SharePostState>
) {
    val detail = detailResult.value.getDetailItemFromResult()
    // A null detail or a null or empty xid makes this false, which blocks both branches.
    val isNeedToShowResult = detail?.xid.isNullOrEmpty().not()

    // Example: isLoading false, error null, sharePost set and xid "p1" opens the chooser; the same
    // case with error "timeout" goes to the toast branch instead.
    if (sharePostState.value.isLoading.not() && sharePostState.value.error.isNullOrEmpty() && sharePostState.value.sharePost != null && isNeedToShowResult) {
        val shareMessage =
            "${sharePostState.value.sharePost?.url.getValueOrEmpty()}"

        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareMessage)
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sendIntent, null)
        context.startActivity(shareIntent)

        // The reset runs only after a handled outcome, so a loading or empty state is left
        // unchanged.
        viewModel.resetSharePostState()
    } else if (sharePostState.value.isLoading.not() && sharePostState.value.error.isNullOrEmpty()
            .not() && isNeedToShowResult
    ) {
        Toast.makeText(
            context,
            "Gagal membagikan: ${sharePostState.value.error}",
            Toast.LENGTH_SHORT
        ).show()
        viewModel.resetSharePostState()
    }
}
