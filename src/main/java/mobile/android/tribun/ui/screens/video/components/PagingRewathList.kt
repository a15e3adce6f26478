/*
 * Shows a paged list of Item entries in a LazyColumn, each loaded one as a vertical rewatch card
 * whose tap opens the player, plus a loading footer while the next page is appended.
 */
package mobile.android.tribun.ui.screens.video.components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import mobile.android.tribun.model.nbsxtribunx.live.Item
import mobile.android.tribun.ui.screens.video.widgets.VideoRewatchItemVertical
import nbs.nucleo.android_tribun_player.presentation.navigation.NavigationProvider

@Composable
fun PagingRewathList(lsLive: LazyPagingItems<Item>){

    val context = LocalContext.current
    val appNavigator = NavigationProvider.appNavigator

    LazyColumn {

        // Slots not yet loaded come back null and draw nothing; reading lsLive[index] also lets
        // Paging know which position is shown.
        items(lsLive.itemCount) { index: Int ->

            lsLive[index]?.let { movie ->

                VideoRewatchItemVertical (
                    modifier = Modifier,
                    onClick = {
                        appNavigator?.navigateToPlayer(context, movie.category?.videoOrientation?.id, movie.xid.toString(),isLive = null, true )
                    },
                    item = movie
                )
            }
        }

        // Only append is checked, so the footer appears at the list end and not during a refresh.
        if (lsLive.loadState.append == LoadState.Loading) {
            item { NotificationLoadingMore() }
        }
    }

}
