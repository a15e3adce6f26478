/*
 * Works as a click handler with two outcomes. While a location is picked, it clears that pick.
 * Otherwise it passes the stored location to the post view model and runs the cancel callback.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.runtime.State

import mobile.android.tribun.tribun_me.screen.post.model.LocationMetaData
import mobile.android.tribun.tribun_me.screen.post.viewmodel.PostLocationViewModel

internal class ClearLocationOrConfirm(
    private val postLocationViewModel: PostLocationViewModel,
    private val postViewModel: PostViewModel,
    private val onCancelClick: () -> Unit,
    private val selectedLocation: State<LocationMetaData?>,
    private val location: State<LocationMetaData?>,
) : () -> Unit {
    override fun invoke() {
        // The state is read at click time, so the branch follows the latest selection.
        if (selectedLocation.value != null) {
            postLocationViewModel.setSelectedLocation(null)
        } else {
            postViewModel.setLocation(location.value ?: null)
            onCancelClick()
        }
    }
}
