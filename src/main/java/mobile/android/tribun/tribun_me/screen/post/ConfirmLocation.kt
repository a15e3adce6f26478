/*
 * Works as a click handler that passes the current selection, which may be null, to the post view
 * model and then runs the cancel callback.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.runtime.State

import mobile.android.tribun.tribun_me.screen.post.model.LocationMetaData

internal class ConfirmLocation(
    private val postViewModel: PostViewModel,
    private val onCancelClick: () -> Unit,
    private val selectedLocation: State<LocationMetaData?>,
) : () -> Unit {
    override fun invoke() {
        postViewModel.setLocation(selectedLocation.value)
        onCancelClick()
    }
}
