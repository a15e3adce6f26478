/*
 * Shows a toast for each delete result the view model emits, a success toast on true and a failure
 * toast on false, with the text taken from string resources.
 */
package mobile.android.tribun.tribun_me.screen.feeds

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.collectLatest
import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterContent
import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterState

@Composable
fun observeDeleteResult(feedsViewModel: FeedsViewModel, toasterState: TribunMeToasterState, context: Context) {
    // The constant key starts the collection once when this enters composition. Recomposition does
    // not restart it, and leaving composition cancels it.
    LaunchedEffect(key1 = true) {
        feedsViewModel.deleteResultState.collectLatest {
            if (it) {
                toasterState.show(
                    TribunMeToasterContent.SuccessToaster(
                        message = context.getString(R.string.message_delete_post_success)
                    )
                )
            } else {
                toasterState.show(
                    TribunMeToasterContent.FailedToaster(
                        message = context.getString(R.string.message_delete_post_fail)
                    )
                )
            }
        }
    }
}
