/*
 * Picks what the rewatch-video list shows from the paging refresh state: five shimmer rows while
 * loading, otherwise an empty-state message or the paged rewatch list.
 */
package mobile.android.tribun.ui.screens.video.components

import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import mobile.android.tribun.model.nbsxtribunx.live.Item
import mobile.android.tribun.shared.ui.components.ShimmerVideoList
import mobile.android.tribun.ui.widgets.VideoNotAvailable

@Composable
fun HandleRewatchVideoList(lsLive: LazyPagingItems<Item>) {
    // Append and prepend states are ignored here, so paging further never replaces the list with
    // the shimmer.
    when (lsLive.loadState.refresh) {
        is LoadState.Loading -> {
            ShimmerVideoList(count = 5)
        }

        is LoadState.NotLoading,
        is LoadState.Error -> {
            // An Error refresh falls through to this check, so a failure with cached items still
            // renders them instead of an error view.
            if (lsLive.itemCount == 0) {
                VideoNotAvailable()
            } else {
                PagingRewathList(lsLive)
            }
        }
    }
}
