/*
 * Turns each delete result from the view model's deleteResultState into a toast: true shows a
 * success toast and false a failure toast, with both texts read from string resources through the
 * given context.
 */
package mobile.android.tribun.tribun_me.screen.search

import android.content.Context

import kotlinx.coroutines.flow.collectLatest

import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterContent
import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterState

internal suspend fun collectDeleteResultToasts(
    viewModel: SearchTribunMeViewModel,
    toasterState: TribunMeToasterState,
    context: Context,
) {
    // collectLatest cancels the handling of an older value when a newer one arrives, and the call
    // suspends for as long as the flow keeps emitting.
    viewModel.deleteResultState.collectLatest { isSuccess ->
        if (isSuccess) {
            toasterState.show(
                TribunMeToasterContent.SuccessToaster(
                    context.getString(R.string.message_delete_post_success),
                ),
            )
        } else {
            toasterState.show(
                TribunMeToasterContent.FailedToaster(
                    context.getString(R.string.message_delete_post_fail),
                ),
            )
        }
    }
}
