/*
 * Turns each delete result from the view model into UI feedback, and suspends while it collects,
 * so it must run inside a coroutine.
 */
package mobile.android.tribun.tribun_me.screen.detail

import android.content.Context
import kotlinx.coroutines.flow.collectLatest
import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterContent
import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterState

/**
 * Collects delete post results and updates UI state accordingly.
 */
internal suspend fun collectDeleteResult(
    viewModel: FeedsDetailViewModel,
    onBackClick: () -> Unit,
    toasterState: TribunMeToasterState,
    context: Context
) {
    // A true result leaves the screen through the back callback, while false keeps the user here
    // and shows a localized failure toast.
    viewModel.deleteResultState.collectLatest { deleteResult ->
        if (deleteResult) {
            onBackClick()
        } else {
            val successToast = TribunMeToasterContent.FailedToaster(context.getString(R.string.message_delete_post_fail))
            toasterState.show(successToast)
        }
    }
}
