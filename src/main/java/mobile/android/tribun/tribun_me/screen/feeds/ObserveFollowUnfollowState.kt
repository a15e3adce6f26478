/*
 * Shows a toast for each pair the view model emits. The second item picks a success or failure
 * toast, and the first item is put into the message text.
 */
package mobile.android.tribun.tribun_me.screen.feeds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.collectLatest
import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterContent
import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterState

@Composable
fun observeFollowUnfollowState(feedsViewModel: FeedsViewModel, toasterState: TribunMeToasterState) {
    LaunchedEffect(key1 = true) {
        // collectLatest drops the work for an earlier pair when a newer pair arrives before that
        // toast call returns.
        feedsViewModel.followUnfollowState.collectLatest {
            if (it.second) {
                toasterState.show(TribunMeToasterContent.SuccessToaster("Berhasil berhenti follow ${it.first}"))
            } else {
                toasterState.show(TribunMeToasterContent.FailedToaster("Gagal berhenti follow ${it.first}"))
            }
        }
    }
}
