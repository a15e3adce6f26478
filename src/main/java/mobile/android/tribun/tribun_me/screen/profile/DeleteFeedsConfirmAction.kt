/*
 * Deletes the post held in selectedFeeds through ProfileViewModel.deleteFeeds using its xid, then
 * hides the delete-confirmation bottom sheet.
 */
package mobile.android.tribun.tribun_me.screen.profile

import androidx.compose.runtime.MutableState
import mobile.android.tribun.tribun_me.data.response.feeds.Post

internal class DeleteFeedsConfirmAction(
    private val viewModel: ProfileViewModel,
    private val selectedFeeds: MutableState<Post?>,
    private val isVisibleBottomSheetDeleteConfirmation: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // A null selection still triggers the call, with an empty id.
        viewModel.deleteFeeds(selectedFeeds.value?.xid.orEmpty())

        isVisibleBottomSheetDeleteConfirmation.value = false
    }

}
