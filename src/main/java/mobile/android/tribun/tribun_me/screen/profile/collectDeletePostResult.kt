/*
 * Collects delete results from the view model until cancelled and shows a toast for each one.
 * collectLatest cancels an unfinished show call once a newer result arrives.
 */
package mobile.android.tribun.tribun_me.screen.profile

import android.content.Context

import kotlinx.coroutines.flow.collectLatest

import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterState

internal suspend fun collectDeletePostResult(
    viewModel: ProfileViewModel,
    toasterState: TribunMeToasterState,
    context: Context
) {
    viewModel.deleteResultState.collectLatest {
        showDeletePostResultToast(toasterState, context, it)
    }
}
