/*
 * Shows a toast for each follow/unfollow result from the view model, each of which destructures
 * into a username and a flag. The messages are fixed Indonesian text built inline rather than
 * string resources.
 */
package mobile.android.tribun.tribun_me.screen.detail

import kotlinx.coroutines.flow.collectLatest
import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterContent
import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterState

/**
 * Collects follow/unfollow results and updates UI state accordingly.
 */
internal suspend fun collectFollowUnfollow(
    viewModel: FeedsDetailViewModel,
    toasterState: TribunMeToasterState
) {
    // True picks the success toaster and false the failed one, and both name the user; e.g. user
    // abc with true shows "Berhasil berhenti follow abc".
    viewModel.followUnfollowState.collectLatest { (usernameReplace, followState) ->
        if (followState) {
            val successToast = TribunMeToasterContent.SuccessToaster(
                "Berhasil berhenti follow $usernameReplace"
            )
            toasterState.show(successToast)
        } else {
            val failedToast = TribunMeToasterContent.FailedToaster(
                "Gagal berhenti follow $usernameReplace"
            )
            toasterState.show(failedToast)
        }
    }
}
