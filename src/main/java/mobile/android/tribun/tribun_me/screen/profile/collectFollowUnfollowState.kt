/*
 * Collects the view model's follow-state pairs until cancelled and passes each to
 * showFollowStateToast; a newer pair cancels an unfinished show.
 */
package mobile.android.tribun.tribun_me.screen.profile

import kotlinx.coroutines.flow.collectLatest

import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterState

internal suspend fun collectFollowUnfollowState(
    viewModel: ProfileViewModel,
    toasterState: TribunMeToasterState
) {
    viewModel.followUnfollowState.collectLatest {
        showFollowStateToast(toasterState, it)
    }
}
