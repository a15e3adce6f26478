/*
 * Shows the viral videos on the detail screen as a two-column grid. The composable reads the list
 * and a loading flag from the view model's state flow and asks the view model to load them once.
 * While the pager is moving between pages, an empty box replaces the grid. Tapping a thumbnail
 * sends the whole list, converted to parcelables, and the tapped index to the app navigator to
 * open the player.
 */
package mobile.android.tribun.ui.screens.detail.components

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.pager.PagerState
import mobile.android.tribun.model.nbsxtribunx.mapper.toParcelable
import mobile.android.tribun.ui.screens.detail.DetailNewsViewModel
import mobile.android.tribun.ui.screens.detail.widgets.VideoItem
import nbs.nucleo.android_tribun_player.presentation.navigation.NavigationProvider

@Composable
fun VideoViralList(
    detailViewModel: DetailNewsViewModel = hiltViewModel(),
    pagerState: PagerState
) {
    // collectAsState recomposes this composable each time the view model emits a new state, so the
    // branches below always read the latest list.
    val uiState = detailViewModel.stateVideoViral.collectAsState()
    val context = LocalContext.current
    val appNavigator = NavigationProvider.appNavigator

    // Because the key is Unit, loading starts once when the composable enters composition and does
    // not repeat on recomposition.
    LaunchedEffect(key1 = Unit) {
        detailViewModel.loadVideoViral()
    }

    Log.d("VIRAL", pagerState.toString())

    // The spinner shows only while nothing has loaded yet. If a reload runs while items already
    // exist, the grid keeps showing them.
    if (uiState.value.isLoading && uiState.value.list.isEmpty()) {
        Box(modifier = Modifier.fillMaxWidth().height(250.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier.size(50.dp))
        }
    } else {
        // Only lay out the grid while the pager is settled on a page
        if (pagerState.currentPageOffset == 0f) {
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(
                        vertical = 10.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Pairs the items into rows. For example, five items give rows of 2, 2 and 1.
                val arrayList = uiState.value.list.chunked(2)
                arrayList.forEach { list ->
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each cell has weight 1f, so two items split the row width evenly.
                        list.forEach { item ->
                            Box(Modifier.width(IntrinsicSize.Min).weight(1f), contentAlignment = Alignment.Center) {
                                VideoItem(
                                    modifier = Modifier,
                                    item = item,
                                    onClickThumbnail = {
                                        if (item.xid != null) {
                                            // If the navigator is null, the tap does nothing.
                                            // indexOf returns the first equal element, so the
                                            // player starts at that position in the list.
                                            appNavigator?.navigateToPlayer(
                                                context,
                                                item.category?.videoOrientation?.id,
                                                item.xid!!,
                                                data = uiState.value.list.toParcelable(),
                                                categoryXid = "VIRAL",
                                                itemClickIndex = uiState.value.list.indexOf(item)
                                            )
                                        }
                                    }
                                )
                            }
                        }
                        // Keep a lone item in the last row at half width
                        if (list.size < 2) {
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
        } else {
            // While the pager is mid-swipe, this box fills the space the grid would take.
            Box(Modifier.fillMaxSize())
        }
    }
}
