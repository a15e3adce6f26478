/*
 * Shows live items from a paging source as a single-column list, where tapping a card opens the
 * player with the item's live flag. While the next page is being appended, a spinner is added as
 * the final row.
 */
package mobile.android.tribun.ui.screens.video.components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import mobile.android.tribun.model.nbsxtribunx.live.Item
import nbs.nucleo.android_tribun_player.presentation.navigation.NavigationProvider

@Composable
fun PagingLiveList(lsLive: LazyPagingItems<Item>) {

    val context = LocalContext.current
    val appNavigator = NavigationProvider.appNavigator

    LazyColumn { // you can use LazyVerticalGrid
        items(lsLive.itemCount) {
            // Indexing triggers further page loads; a null placeholder renders nothing.
            lsLive[it]?.let { item ->
                CardLiveVideo(item) {
                    // When no navigator is set, the tap is ignored.
                    appNavigator?.navigateToPlayer(
                        context = context,
                        videoOrientation = item.category.videoOrientation?.id,
                        xid = item.xid.toString(),
                        isLive = item.isLive,
                    )
                }
            }
        }

        // Only append loading adds the spinner; refresh loading and load errors add no extra row.
        if (lsLive.loadState.append == LoadState.Loading) {
            item { CircularProgressIndicator() }
        }
    }

}
