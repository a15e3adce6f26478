/*
 * Shows paged playlist search results in a pull-to-refresh list, and sends the search query to the
 * view model while the playlist tab is selected. Pages flow from the view model's paging flow into
 * LazyPagingItems, and the refresh load state chooses between a centered spinner, NotFound or the
 * list. A local isRefreshing flag is set by the pull gesture and cleared by an effect once refresh
 * stops loading. Together with the load state, that flag drives the pull indicator. Tapping a card
 * navigates to a detail route built from the item's xid.
 */
package mobile.android.tribun.ui.screens.search.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.tribun_me.common_screen.NotFound
import mobile.android.tribun.ui.playlist.list.drawLine
import mobile.android.tribun.ui.playlist.list.components.PlaylistItemCard
import mobile.android.tribun.ui.screens.search.SearchViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchPlaylistList(
    key: String?,
    isTag: Boolean,
    viewModel: SearchViewModel = hiltViewModel(),
    appState: DorvanoAppState,
    tabBarSelected: String
) {
    val lazyPagingItems = viewModel.playlistTagPaging.collectAsLazyPagingItems()

    var isRefreshing by remember { mutableStateOf(false) }
    // True only while a user-started pull is still loading. An initial or query-driven load leaves
    // isRefreshing false, so it shows the centered spinner instead of the pull indicator.
    val loading by remember {
        derivedStateOf { lazyPagingItems.loadState.refresh is LoadState.Loading && isRefreshing }
    }
    val pullRefreshState = rememberPullRefreshState(
        refreshing = loading,
        onRefresh = {
            isRefreshing = true
            lazyPagingItems.refresh()
        })

    // Keyed on the refresh state, so this reruns on each change. Both NotLoading and Error clear
    // the flag, which means a failed refresh also ends the indicator.
    LaunchedEffect(lazyPagingItems.loadState.refresh) {
        if (lazyPagingItems.loadState.refresh !is LoadState.Loading) {
            isRefreshing = false
        }
    }

    // Only push the query to the view model while the playlist tab is the selected one
    LaunchedEffect(tabBarSelected) {
        // The literal "playlist" passed below equals tabBarSelected whenever this branch runs.
        if (tabBarSelected == "playlist") {
            setKeyQuerySearch(viewModel, key, isTag, "playlist")
        }
    }

    Box(
        Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        when (lazyPagingItems.loadState.refresh) {
            is LoadState.Loading -> {
                Box(
                    Modifier.fillMaxSize(), contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(modifier = Modifier.size(40.dp))
                }

            }

            is LoadState.Error -> {
                NotFound()
            }

            is LoadState.NotLoading -> {
                // A finished load with zero items shows the same NotFound screen as an error.
                if (lazyPagingItems.itemCount == 0) {
                    NotFound()
                } else {
                    LazyColumn {
                        items(lazyPagingItems.itemCount) { index ->
                            val data = lazyPagingItems[index]
                            // The drawLine lambda is true for every index except the last: with 3
                            // items it holds for indexes 0 and 1.
                            Box(
                                Modifier
                                    .drawLine() { index != lazyPagingItems.itemCount - 1 }
                                    .padding(16.dp)
                                    .fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                PlaylistItemCard(
                                    thumbnailUrl = data?.cover?.url.orEmpty(),
                                    title = data?.name.orEmpty(),
                                    videoCount = data?.totalVideo.orEmpty(),
                                    viewCount = data?.totalView.orEmpty(),
                                    onClick = remember(data, appState) {
                                        {
                                            // The click lambda is remembered per data and
                                            // appState. A null item produces a route with an empty
                                            // xid.
                                            appState.navigate(
                                                "PlaylistDetail?xid=${data?.xid.orEmpty()}"
                                            )
                                        }
                                    }
                                )
                            }

                        }
                    }
                }
            }
        }

        // Drawn after the content inside the Box, so it sits on top at the top center.
        PullRefreshIndicator(
            loading,
            pullRefreshState,
            Modifier
                .align(Alignment.TopCenter),
        )
    }
}

/**
 * Tag searches prefix the key with "#": key "news" with isTag true sends "#news", and with isTag
 * false sends "news".
 */
private fun setKeyQuerySearch(
    viewModel: SearchViewModel,
    key: String?,
    isTag: Boolean,
    tabBarSelected: String
) =
    if (isTag)
        viewModel.setKeyQuery("#$key", tabBarSelected)
    else viewModel.setKeyQuery(key, tabBarSelected)
