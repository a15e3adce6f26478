/*
 * Turns a delete result into a toaster message: true gives a success toaster and false a failure
 * toaster, each with its text from string resources. It suspends for as long as toasterState.show
 * does.
 */
package mobile.android.tribun.tribun_me.screen.profile

import android.content.Context

import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterContent
import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterState

internal suspend fun showDeletePostResultToast(
    toasterState: TribunMeToasterState,
    context: Context,
    success: Boolean
) {
    if (success)
        toasterState.show(TribunMeToasterContent.SuccessToaster(context.getString(R.string.message_delete_post_success)))
    else
        toasterState.show(TribunMeToasterContent.FailedToaster(context.getString(R.string.message_delete_post_fail)))
}
