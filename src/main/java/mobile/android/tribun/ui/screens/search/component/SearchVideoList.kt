/*
 * Shows the video tab of search results as a two-column paged grid with pull-to-refresh. When the
 * selected tab becomes "video", it logs a screen view and sends the query to the view model. Tag
 * queries get a leading '#'. The view model's paging flow then feeds the grid. The refresh load
 * state decides whether a spinner, the not-found view or the grid is shown. A local flag records
 * whether the user started the refresh, so the pull indicator appears only for pulls. Tapping a
 * card wraps its item in VideoData and opens the player through the shared navigator.
 */
package mobile.android.tribun.ui.screens.search.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlin.collections.listOfNotNull
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.model.nbsxtribunx.mapper.toParcelable
import mobile.android.tribun.tribunkit.components.BadgeAds
import mobile.android.tribun.ui.screens.search.SearchViewModel
import mobile.android.tribun.tribun_me.common_screen.NotFound
import mobile.android.tribun.viewmodels.AnalyticsViewModel
import nbs.nucleo.android_tribun_player.model.VideoData
import nbs.nucleo.android_tribun_player.presentation.navigation.NavigationProvider
import nbs.nucleo.android_tribun_player.utils.getValueOrEmpty

@Composable
fun SearchVideoList(
    key: String?,
    isTag: Boolean,
    viewModel: SearchViewModel = hiltViewModel(),
    appState: DorvanoAppState,
    tabBarSelected: String,
    analyticsViewModel: AnalyticsViewModel = hiltViewModel()
) {
    // Collecting here recomposes the screen on every page load and on every load-state change,
    // which drives the branch below.
    val uiVideo = viewModel.videoTagPaging.collectAsLazyPagingItems()
    val tagAlias by viewModel.tagAlias.collectAsState()

    val context = LocalContext.current
    val navigator = NavigationProvider.appNavigator
    // Only onRefresh sets this to true, so it marks a refresh the user started by pulling, as
    // opposed to one caused by a new query.
    val refreshing = remember { mutableStateOf(false) }

    val isVideoLoading = remember {
        // The pull indicator spins only when both conditions hold. For example, a new query makes
        // refresh Loading while this flag is false, so the result is false and only the centred
        // spinner shows.
        derivedStateOf { uiVideo.loadState.refresh is LoadState.Loading && refreshing.value }
    }

    // Pull-refresh
    val refreshState = rememberPullRefreshState(
        refreshing = isVideoLoading.value,
        onRefresh = {
            refreshing.value = true
            uiVideo.refresh()
        }
    )

    // This restarts on every change of the refresh state and clears the flag once loading ends, on
    // success or error. If the flag stayed true, the next refresh caused by a query would also
    // show the pull indicator.
    LaunchedEffect(uiVideo.loadState.refresh) {
        if (uiVideo.loadState.refresh !is LoadState.Loading) refreshing.value = false
    }

    // Set query filter
    LaunchedEffect(tabBarSelected) {
        // This runs on first composition and whenever the tab changes. Leaving the video tab and
        // coming back logs the screen view and sets the query again.
        if(tabBarSelected == "video") {
            analyticsViewModel.trackScreen("SearchScreen - Result Video", "SearchScreen")
            setKeyQuerySearch(viewModel, key, isTag, "video")
        }
    }
    // This outer Box carries the pull-refresh gesture and layers the indicator over whichever
    // content branch is shown.
    Box(
        Modifier
            .fillMaxSize()
            .pullRefresh(refreshState),
        contentAlignment = Alignment.TopStart,
    ) {
        // Only the refresh state picks the branch. Append loading and errors while paging further
        // are not shown here.
        when (uiVideo.loadState.refresh) {
            is LoadState.Loading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // Every refresh replaces the grid with this spinner, including one started by
                    // pulling, while the pull indicator also shows.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(40.dp)
                    )
                }
            }

            is LoadState.Error -> {
                // A failed refresh shows the same not-found view as an empty result, so the two
                // cases look the same to the user.
                NotFound(
                    modifier = Modifier
                        .padding(bottom = 12.dp),
                )
            }

            is LoadState.NotLoading -> {
                // A refresh that finished with no items counts as no results.
                if (uiVideo.itemCount == 0) {
                    NotFound(
                        modifier = Modifier
                            .padding(bottom = 12.dp),
                    )

                } else {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        contentPadding = PaddingValues(12.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {

                        // Reading uiVideo[index] lets paging fetch the next page as the user
                        // scrolls toward the end. The item can be null, so every field access
                        // below is null-safe.
                        items(uiVideo.itemCount) { index ->
                            val item = uiVideo[index]


                            Card(
                                modifier = Modifier
                                    .width(200.dp),
                                colors = CardDefaults.cardColors(containerColor = Color.White)

                            ) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable {
                                            // If the item is null, listOfNotNull gives the player
                                            // an empty list rather than failing.
                                            val videoData = VideoData(listOfNotNull(item?.toParcelable()))
                                            // If no navigator is set, the safe call makes the tap
                                            // do nothing. The orientation id and the category xid
                                            // come from the item's category.
                                            navigator?.navigateToPlayer(
                                                context = context,
                                                videoOrientation = item?.category?.videoOrientation?.id,
                                                xid = item?.xid.toString(),
                                                data = videoData,
                                                categoryXid = item?.category?.xid.getValueOrEmpty()
                                            )
                                        },
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // The placeholder shows while the cover loads, and the broken
                                    // image shows if the load fails.
                                    val request = ImageRequest.Builder(LocalContext.current)
                                        .data(item?.cover?.url)
                                        .placeholder(R.drawable.img_placeholder)
                                        .error(R.drawable.broken)
                                        .build()
                                    // The cover is cropped to fill a 140dp-high box with 5dp
                                    // rounded corners, so covers of any shape give cards of the
                                    // same height.
                                    AsyncImage(
                                        model = request,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(140.dp)
                                            .clip(RoundedCornerShape(5.dp)),
                                        contentScale = ContentScale.Crop
                                    )
                                    // The Box's centre alignment places the play icon over the
                                    // cover. The 10dp top padding is applied before the 40dp size,
                                    // so it shifts the icon down inside its slot.
                                    Image(
                                        painter = painterResource(id = R.drawable.play_icon),
                                        contentDescription = "play_icon",
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clip(shape = RoundedCornerShape(CornerSize(5.dp)))
                                            .padding(top = 10.dp)
                                            .size(40.dp)
                                    )

                                    // The badge appears only when isSponsored is exactly true;
                                    // null counts as not sponsored. It is pinned to the cover's
                                    // top-right corner.
                                    if (item?.isSponsored == true) {
                                        BadgeAds(Modifier.align(Alignment.TopEnd).padding(top = 8.dp, end = 8.dp))
                                    }
                                }
                                Spacer(modifier = Modifier.height(5.dp))

                                // Long titles stop at three lines with an ellipsis, and a missing
                                // name shows as empty text.
                                Text(
                                    text = item?.name.orEmpty(),
                                    fontWeight = FontWeight.Bold,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 3,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                        }
                    }
                }
            }
        }
        // It is drawn last in the Box, so it sits above the spinner, the not-found view or the
        // grid.
        PullRefreshIndicator(
            refreshing = isVideoLoading.value,
            state = refreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

// Tag searches are queried with a leading '#'
private fun setKeyQuerySearch(
    viewModel: SearchViewModel,
    key: String?,
    isTag: Boolean,
    tabBarSelected: String
) {
    // With a tag search, the key "banjir" becomes the query "#banjir". Otherwise the key is passed
    // unchanged, including null. Both branches pass the tab name so the view model knows which
    // result type to query.
    if (isTag) {
        viewModel.setKeyQuery("#$key", tabBarSelected)
    } else {
        viewModel.setKeyQuery(key, tabBarSelected)
    }
}
