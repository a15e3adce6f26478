/*
 * Shows a toast for each pair emitted by followUnfollowState, using the pair's second value to
 * pick success or failure and putting its first value into hard-coded message text.
 */
package mobile.android.tribun.tribun_me.screen.search

import kotlinx.coroutines.flow.collectLatest

import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterContent
import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterState

internal suspend fun collectFollowStateToasts(
    viewModel: SearchTribunMeViewModel,
    toasterState: TribunMeToasterState,
) {
    viewModel.followUnfollowState.collectLatest { result ->
        if (result.second) {
            toasterState.show(
                TribunMeToasterContent.SuccessToaster(
                    "Berhasil berhenti follow ${result.first}",
                ),
            )
        } else {
            toasterState.show(
                TribunMeToasterContent.FailedToaster(
                    "Gagal berhenti follow ${result.first}",
                ),
            )
        }
    }
}
