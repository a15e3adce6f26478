/*
 * Shows the paged news results of a search: the view model's newsTagPaging flow is collected as
 * lazy paging items, the query is set once on entry, and the paging refresh state picks what is
 * drawn: a centered spinner, NotFound, or a list of news cards that open a detail route. A local
 * flag joined with that refresh state drives the pull-to-refresh indicator, so only refreshes the
 * user starts by pulling show it.
 */
package mobile.android.tribun.ui.screens.search.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.repositories.BookmarkRepository
import mobile.android.tribun.ui.general.NewsItemCard
import mobile.android.tribun.ui.screens.search.SearchViewModel
import mobile.android.tribun.tribun_me.common_screen.NotFound
import mobile.android.tribun.viewmodels.AnalyticsViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchNewsList(key: String?, isTag: Boolean, viewModel: SearchViewModel = hiltViewModel(), appState: DorvanoAppState, analyticsViewModel: AnalyticsViewModel = hiltViewModel()) {
    val newsPaging: LazyPagingItems<NewsItem> =
        viewModel.newsTagPaging.collectAsLazyPagingItems()

    // Set only by the pull gesture, so the first load and reloads after a query change do not
    // count as a pull.
    val isRefreshing = remember { mutableStateOf(false) }

    // True only while a paging refresh runs and the user pulled, so the top indicator stays hidden
    // during the first load, which already shows the centered spinner.
    val isLoading = remember {
        derivedStateOf {
            newsPaging.loadState.refresh is LoadState.Loading && isRefreshing.value
        }
    }

    val pullRefreshState = rememberPullRefreshState(
        refreshing = isLoading.value,
        onRefresh = {
            isRefreshing.value = true
            newsPaging.refresh()
        }
    )

    // Reruns on each change of the refresh state; once it leaves Loading (NotLoading or Error),
    // the pull flag is cleared so a later automatic reload does not show the indicator.
    LaunchedEffect(newsPaging.loadState.refresh) {
        if (newsPaging.loadState.refresh !is LoadState.Loading) isRefreshing.value = false
    }

    // Keyed on Unit, so it runs once when first composed and not on recomposition; a new key or
    // isTag passed later does not reset the query here.
    LaunchedEffect(Unit) {
        analyticsViewModel.trackScreen("SearchScreen - Result News", "SearchScreen")
        setKeyQuerySearch(viewModel, key, isTag, "news")
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // A pull refresh also moves refresh to Loading, so the list is replaced by the centered
        // spinner until it finishes.
        when (val refreshState: LoadState = newsPaging.loadState.refresh) {

            is LoadState.Loading -> {

                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ){
                    CircularProgressIndicator(modifier = Modifier.size(40.dp))
                }
            }
            is LoadState.NotLoading -> {
                // A finished load with zero items means the search found nothing.
                if (newsPaging.itemCount == 0){
                    NotFound()
                } else{
                    // Pull-to-refresh is attached only to this list, so the empty and error
                    // screens take no pull gesture.
                    LazyColumn (
                        modifier = Modifier.pullRefresh(pullRefreshState)
                    ) {
                        items(
                            newsPaging.itemCount
                        ) { index: Int ->
                            newsPaging[index]?.let { item: NewsItem ->
                                val onClick: (NewsItem) -> Unit = remember(item, appState) {
                                    {
                                        BookmarkRepository.selectedNews = item
                                        // For example, id 5 and site "news" give
                                        // "DETAIL_NEWS?id=5&section=news".
                                        appState.navigateWithStack("DETAIL_NEWS?id=${item.id}&section=${item.site}")
                                    }
                                }

                                NewsItemCard(
                                    item, onClick = onClick,
                                    modifier = Modifier
                                )
                            }
                        }
                    }
                }
            }
            is LoadState.Error -> {
                NotFound()
            }
        }
        // Drawn after the when so it overlays whichever content is shown, using the same
        // refreshing value as the pull state.
        PullRefreshIndicator(
            refreshing = isLoading.value,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

// Tag searches are sent with a leading "#".
private fun setKeyQuerySearch(viewModel: SearchViewModel, key: String?, isTag: Boolean, tabBarSelected: String){
    // For example, key "kopi" with isTag becomes "#kopi"; otherwise the key is passed unchanged,
    // with the tab name given by the caller.
    if (isTag){
        viewModel.setKeyQuery("#$key", tabBarSelected)
    } else viewModel.setKeyQuery(key, tabBarSelected)
}
