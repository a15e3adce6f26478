/*
 * Shows the short-video tab of search results as a two-column grid of paged videos, with
 * pull-to-refresh. When the selected tab becomes "short", it logs a screen view and passes the
 * query to the view model, adding "#" for tag searches. The refresh load state of the collected
 * paging items decides what is shown: a not-found view for errors or empty results, a spinner
 * while loading, or the grid. A local flag marks refreshes the user started, so the pull indicator
 * appears only for those. Tapping a tile opens the player with the loaded list and the tapped
 * index.
 */
package mobile.android.tribun.ui.screens.search.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.model.nbsxtribunx.mapper.toParcelable
import mobile.android.tribun.tribunkit.components.BadgeAds
import mobile.android.tribun.ui.screens.search.SearchViewModel
import mobile.android.tribun.tribun_me.common_screen.NotFound
import mobile.android.tribun.viewmodels.AnalyticsViewModel
import nbs.nucleo.android_tribun_player.presentation.navigation.NavigationProvider
import nbs.nucleo.android_tribun_player.utils.getValueOrEmpty

@Composable
fun SearchShort(
    key: String?,
    isTag:Boolean,
    viewModel:SearchViewModel= hiltViewModel(),
    appState: DorvanoAppState,
    tabBarSelected: String,
    analyticsViewModel: AnalyticsViewModel= hiltViewModel())
{
    // Reading loadState and items from these LazyPagingItems during composition makes this screen
    // recompose whenever the paged data or its load state changes.
    val pagingItems = viewModel.videoTagPaging.collectAsLazyPagingItems()
    val context= LocalContext.current
    val appNavigator = NavigationProvider.appNavigator
    // True only from a user pull until the next refresh state that is not Loading. It separates
    // user refreshes from loads caused by a new query.
    var isRefreshing by remember { mutableStateOf(false)}
    val loading by remember {
        derivedStateOf {
            // Both conditions must hold. After a new query, refresh is Loading but isRefreshing is
            // false, so loading stays false and only the centred spinner shows. After a pull, both
            // are true and the pull indicator spins.
            pagingItems.loadState.refresh is LoadState.Loading && isRefreshing
        }
    }
    val pullRefreshState = rememberPullRefreshState(
        refreshing = loading,
        onRefresh = {
            if (!loading){
                isRefreshing=true
                pagingItems.refresh()
            } }
    )
    // Keyed on the refresh state, so it restarts each time that state changes. Once the state is
    // NotLoading or Error, the flag is cleared and the pull indicator hides.
    LaunchedEffect(pagingItems.loadState.refresh) {
        if (pagingItems.loadState.refresh !is LoadState.Loading) {
            isRefreshing=false
        }
    }
    // Runs on first composition and again each time tabBarSelected changes. Leaving the tab and
    // coming back to "short" logs the screen again and sets the query again.
    LaunchedEffect(tabBarSelected) {
        if (tabBarSelected == "short") {
            analyticsViewModel.trackScreen("SearchScreen - Result Video", "SearchScreen")
            setKeyQuerySearch(viewModel, key, isTag, "short")
        }
    }
    Box(modifier = Modifier
        .fillMaxSize()
        .pullRefresh(pullRefreshState)){
        when(pagingItems.loadState.refresh){
            is LoadState.Error ->{
                // A refresh error shows the same not-found view as an empty result, so the two
                // cases look the same to the user.
                NotFound(Modifier.padding(bottom = 12.dp))
            }
            is LoadState.Loading ->{
                // This replaces the grid for every refresh Loading state, including user pulls.
                // During a pull the grid is hidden while the indicator spins above this spinner.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(modifier = Modifier.size(40.dp))
                }
            }
            is LoadState.NotLoading ->{

                // NotLoading with zero items means the search finished without results.
                if(pagingItems.itemCount == 0){
                    NotFound(Modifier.padding(bottom = 12.dp))
                }else{
                    LazyVerticalGrid(columns = GridCells.Fixed(2),
                        contentPadding = PaddingValues(12.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Reading pagingItems[index] lets paging-compose load more pages as the
                        // user scrolls near the end. An item can be null, so every field below is
                        // read with safe calls.
                        items(pagingItems.itemCount){ index ->
                            val item=pagingItems[index]
                            Column(modifier = Modifier
                                .width(160.dp)
                                .padding(horizontal = 4.dp)) {
                                // An aspect ratio of 0.75 makes the tile taller than it is wide.
                                // For example, a 152dp wide box (160dp minus 4dp of padding on
                                // each side) is about 203dp tall.
                                Box(modifier = Modifier
                                    .aspectRatio(0.75f)
                                    .fillMaxWidth()
                                    .background(Color.Transparent,
                                        RoundedCornerShape(10.dp)
                                    )
                                    .clickable {
                                        // If appNavigator is null, the tap does nothing. The
                                        // player gets the whole loaded list as parcelables plus
                                        // the tapped index, so playback can start at that item
                                        // within the list.
                                        appNavigator?.navigateToPlayer(
                                            context,
                                            item?.category?.videoOrientation?.id,
                                            item?.xid.toString(),
                                            data = pagingItems.toParcelable(),
                                            categoryXid = item?.category?.xid.getValueOrEmpty(),
                                            itemClickIndex = index
                                        )
                                    },
                                    contentAlignment = Alignment.Center
                                ) {
                                    AsyncImage(model = ImageRequest.Builder(context = LocalContext.current)
                                        .data(item?.cover?.url)
                                        .placeholder(R.drawable.img_placeholder)
                                        .error(R.drawable.broken)
                                        .build(),
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .clip(shape = RoundedCornerShape(5.dp)),
                                        contentDescription = null,
                                        contentScale = ContentScale.Crop
                                    )
                                    // The play icon is centred over the cover by the Box's
                                    // contentAlignment. It is drawn after the image, so it sits on
                                    // top.
                                    Image(painter  = painterResource(id = R.drawable.play_icon),
                                        contentDescription = "play_icon",
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clip(shape = RoundedCornerShape(CornerSize(5.dp)))
                                            .size(40.dp)
                                    )
                                    // Comparing with true means a null item or a null isSponsored
                                    // flag hides the ad badge.
                                    if (item?.isSponsored==true) {
                                        BadgeAds(modifier = Modifier
                                            .align(Alignment.TopEnd)
                                            .padding(top = 8.dp, end = 8.dp))
                                    }
                                }
                                Spacer(Modifier.height(5.dp))
                                // A missing name shows as empty text. Long names are cut to two
                                // lines with an ellipsis.
                                Text(
                                    text = item?.name?: "",
                                    fontWeight = FontWeight.Bold,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                        }
                    }
                }
            }
        }
        // Declared last in the Box, so it is drawn above every content state. Because it is bound
        // to loading rather than the raw refresh state, it only appears for user pulls.
        PullRefreshIndicator(
            refreshing = loading,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

// Helper function to set keyQuerySearch
private fun setKeyQuerySearch(viewModel: SearchViewModel, key: String?, isTag: Boolean, tabBarSelected: String) {
    // The caller passes "short" as tabBarSelected. Tag searches send the key with a "#" prefix,
    // while plain searches send the key unchanged.
    if(isTag){
        viewModel.setKeyQuery("#$key", tabBarSelected)
    }else{
        viewModel.setKeyQuery(key,tabBarSelected)
    }
}
