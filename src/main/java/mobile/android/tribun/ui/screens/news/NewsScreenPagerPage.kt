/*
 * Builds the composable content for one pager page, picking the section by page index from the
 * section state. Pages within one step of the current page get a paging flow, a pull-refresh state
 * and a completion watcher, while farther pages hold neither a flow nor a pull-refresh state. A
 * visible page then shows a loading list, an error state or the result list, depending on the
 * refresh load state. A user-started refresh is ended through the view model once the paging
 * refresh stops loading.
 */
package mobile.android.tribun.ui.screens.news

import android.content.Context

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState

import kotlin.math.abs

import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.ui.screens.news.state.NewsSectionState
import mobile.android.tribun.viewmodels.AnalyticsViewModel

// Lambda content for the pager-backed section page.
// Only the current page and its direct neighbours collect paging data.
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
internal fun NewsScreenPagerPage(
    pagerState: PagerState,
    viewModel: NewsViewModel,
    modifier: Modifier,
    newsSectionState: State<NewsSectionState>,
    context: Context,
    hasAdsFreeBenefit: State<Boolean>,
    appState: DorvanoAppState,
    showInterestBanner: State<Boolean>,
    analyticsViewModel: AnalyticsViewModel,
): @Composable PagerScope.(Int) -> Unit =
    { page: Int ->
        val sectionList = newsSectionState.value.list
        val sectionId = sectionList.getOrNull(page)?.id ?: ""
        val isPageVisible = abs(page - pagerState.currentPage) <= 1
        val typePathApi = sectionList.getOrNull(page)?.typePathApi
        val pathApi = sectionList.getOrNull(page)?.pathApi
        val pagerFlowFactory = remember(sectionId, typePathApi, pathApi) {
            // Keyed on the section id and both API paths, so the flow factory is rebuilt only when
            // the section at this index changes, not on every recomposition.
            NewsScreenPagerFlowFactory(
                viewModel = viewModel,
                sectionId = sectionId,
                tabItem = sectionList.getOrNull(page),
            )
        }
        val collectedItems = if (isPageVisible) {
            // Collection happens only for visible pages; for example, with current page 3, pages
            // 2, 3 and 4 collect, while page 5 does not.
            pagerFlowFactory().collectAsLazyPagingItems()
        } else {
            null
        }
        val pullRefreshState = if (isPageVisible) {
            // The refresh callback receives the collected items, so the pull gesture acts on this
            // page's own list.
            rememberPullRefreshState(
                refreshing = viewModel.isUserRefreshing,
                onRefresh = NewsScreenPullRefreshAction(
                    viewModel = viewModel,
                    collectedItems = collectedItems,
                ),
            )
        } else {
            null
        }

        Box(
            modifier = modifier.fillMaxSize(),
        ) {
            // This branch must come first: every later branch reads collectedItems, which is null
            // only for pages that are not visible.
            if (!isPageVisible) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    content = NewsScreenEmptyList,
                )
            } else if ((collectedItems!!.loadState.refresh is LoadState.Loading) &&
                collectedItems.itemCount == 0
            ) {
                // The loading list shows only when nothing is loaded yet; a refresh over existing
                // items keeps the result list on screen.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    content = NewsScreenLoadingList,
                )
            } else if (collectedItems.loadState.refresh is LoadState.Error) {
                // Errors in appending leave this branch alone; only a failed refresh replaces the
                // list.
                ErrorNewsState(collectedItems)
            } else {
                val listState = collectedItems
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .then(
                            if (pullRefreshState != null) {
                                // Pull-to-refresh is attached only when a pull-refresh state was
                                // created, which happens for visible pages only.
                                Modifier.pullRefresh(pullRefreshState)
                            } else {
                                Modifier
                            },
                        ),
                    content = NewsScreenResultList(
                        newsList = listState,
                        count = 10,
                        context = context,
                        sectionId = sectionId,
                        hasAdsFreeBenefit = hasAdsFreeBenefit,
                        appState = appState,
                        showInterestBanner = showInterestBanner,
                        analyticsViewModel = analyticsViewModel,
                        viewModel = viewModel,
                    ),
                )
            }

            // Drawn after the list inside the Box, so the indicator sits on top of it at the top
            // centre.
            if (pullRefreshState != null) {
                PullRefreshIndicator(
                    refreshing = viewModel.isUserRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                )
            }
        }

        if (isPageVisible && collectedItems != null) {
            // Restarts whenever the load state object or the user-refresh flag changes.
            LaunchedEffect(
                collectedItems.loadState,
                viewModel.isUserRefreshing,
            ) {
                // Watches the load state as a snapshot flow, so any later change also reaches the
                // check, not only the value present at launch.
                snapshotFlow { collectedItems.loadState }
                    .collect { loadState ->
                        if (loadState.refresh !is LoadState.Loading && viewModel.isUserRefreshing) {
                            // Clears the user-refresh flag when the refresh is no longer loading,
                            // which ends the indicator's refreshing display.
                            viewModel.onUserRefreshDone()
                        }
                    }
            }
        }
    }
