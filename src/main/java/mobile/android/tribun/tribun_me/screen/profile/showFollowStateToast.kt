/*
 * Shows a toaster for a follow-state pair: the first value is the name placed in the message, and
 * the second chooses the success or failure toaster.
 */
package mobile.android.tribun.tribun_me.screen.profile

import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterContent
import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterState

internal suspend fun showFollowStateToast(
    toasterState: TribunMeToasterState,
    pair: Pair<String, Boolean>
) {
    if (pair.second)
        toasterState.show(TribunMeToasterContent.SuccessToaster("Berhasil berhenti follow ${pair.first}"))
    else
        toasterState.show(TribunMeToasterContent.FailedToaster("Gagal berhenti follow ${pair.first}"))
}
