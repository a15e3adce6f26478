/*
 * Returns a handler that reads the xid when it is run, not when it is built, deletes that post,
 * then closes the confirmation sheet.
 */
package mobile.android.tribun.tribun_me.screen.feeds

import androidx.compose.runtime.MutableState

fun DeleteFeedsAction(
    feedsViewModel: FeedsViewModel,
    xidFeedsState: MutableState<String>,
    isShowBottomSheetConfirmationState: MutableState<Boolean>
): () -> Unit = {
    feedsViewModel.deleteFeeds(xid = xidFeedsState.value)
    isShowBottomSheetConfirmationState.value = false
}
