/*
 * Works as a click handler bound to one location; each call passes that same location to the
 * location view model as the selection.
 */
package mobile.android.tribun.tribun_me.screen.post

import mobile.android.tribun.tribun_me.screen.post.model.LocationMetaData
import mobile.android.tribun.tribun_me.screen.post.viewmodel.PostLocationViewModel

internal class SelectLocationAction(
    private val postLocationViewModel: PostLocationViewModel,
    private val location: LocationMetaData,
) : () -> Unit {
    override fun invoke() {
        postLocationViewModel.setSelectedLocation(location)
    }
}
