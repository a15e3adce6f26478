/*
 * Fills a LazyColumn from the result and location states. While loading, it shows 20 placeholder
 * rows. Otherwise it shows one row per location, drawn by a LocationItemContent that receives the
 * list, the view model and the selected-location state.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import mobile.android.tribun.tribun_me.screen.post.model.LocationMetaData
import mobile.android.tribun.tribun_me.screen.post.utils.ResultType
import mobile.android.tribun.tribun_me.screen.post.viewmodel.PostLocationViewModel

internal class PostLocationLazyContent(
    private val resultState: State<ResultType>,
    private val locations: State<List<LocationMetaData>>,
    private val postLocationViewModel: PostLocationViewModel,
    private val selectedLocation: State<LocationMetaData?>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        val isLoading = resultState.value == ResultType.LOADING
        // Any result other than LOADING, including failures, uses the list branch, which shows no
        // rows if the list is empty.
        if (isLoading) {
            // Show loading placeholders
            lazyColumn.items(
                count = 20
            ) {
                PostLocationItem(loading = true)
            }
        } else {
            // The list is read once, so the row count and every row's items come from the same
            // snapshot.
            val items = locations.value
            lazyColumn.items(
                count = items.size
            ) { index ->
                LocationItemContent(
                    items = items,
                    postLocationViewModel = postLocationViewModel,
                    selectedLocation = selectedLocation
                )(this, index)
            }
        }
    }

}
