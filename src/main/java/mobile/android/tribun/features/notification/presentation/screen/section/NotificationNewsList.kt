/*
 * Shows the news tab of the notifications screen as a paged list that supports pull-to-refresh.
 * Paging items are collected from the view model's stateNews flow. loadNewsNotifications is
 * requested once on first entry and again on each pull. The refresh LoadState then picks what the
 * column shows: a shimmer, an empty screen, or the list. The local isRefreshing flag ties the pull
 * gesture to the indicator, and an effect clears it once the refresh load stops.
 */
package mobile.android.tribun.features.notification.presentation.screen.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.notification.presentation.components.ItemCarouselNotification
import mobile.android.tribun.features.notification.presentation.components.NotificationEmptyScreen
import mobile.android.tribun.features.notification.presentation.navigation.navigateToNotificationDetail
import mobile.android.tribun.features.notification.presentation.viewmodel.NotificationViewModel
import mobile.android.tribun.shared.ui.components.LoadMoreRow
import mobile.android.tribun.shared.ui.components.ShimmerNotificationList
import mobile.android.tribun.viewmodels.AnalyticsViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NotificationNewsList(
    appState: DorvanoAppState,
    viewModel: NotificationViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val notificationItems = viewModel.stateNews.collectAsLazyPagingItems()
    // Unlike isDataLoaded, this flag uses plain remember, so it returns to false after a
    // configuration change.
    val isRefreshing = remember { mutableStateOf(false) }
    val isDataLoaded = rememberSaveable { mutableStateOf(false) }

    // The pull callback sets isRefreshing before requesting the load, so the indicator appears at
    // once instead of waiting for the paging state to change.
    val pullRefreshState =
        rememberPullRefreshState(isRefreshing.value, onRefresh = {
            isRefreshing.value = true
            viewModel.loadNewsNotifications()
        })

    // The refresh indicator stays visible until the news list finishes its refresh load.
    LaunchedEffect(notificationItems.loadState.refresh) {
        // Both NotLoading and Error end the indicator, so a failed refresh does not leave it
        // spinning.
        if (notificationItems.loadState.refresh !is LoadState.Loading) {
            isRefreshing.value = false
        }
    }

    // Keyed on Unit, so the screen is tracked once each time this composable enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        analyticsViewModel.trackScreen("NotificationListScreen - News", "NotificationListScreen")
    }

    // Load the first page only once; the flag survives configuration changes
    LaunchedEffect(isDataLoaded.value) {
        if (!isDataLoaded.value) {
            viewModel.loadNewsNotifications()
            isDataLoaded.value = true
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .pullRefresh(pullRefreshState)
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // Whenever refresh is Loading, including during a pull-to-refresh, the shimmer
            // replaces the whole list, not just the first load.
            when (notificationItems.loadState.refresh) {
                is LoadState.Loading -> {
                    ShimmerNotificationList(count = 10)
                }

                is LoadState.NotLoading -> {
                    // A successful refresh with zero items falls through to the empty screen, the
                    // same screen the Error branch uses.
                    if (notificationItems.itemCount == 0) {
                        NotificationEmptyScreen()
                    } else {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.White),
                            verticalArrangement = Arrangement.Top,
                        ) {
                            items(
                                count = notificationItems.itemCount
                            ) { index ->
                                notificationItems[index]?.let {
                                    ItemCarouselNotification(it, onClickDetail = {
                                        if (!it.isRead) {
                                            // Only unread items send a mark-as-read request, so
                                            // reopening a read item goes straight to navigation.
                                            viewModel.markNotificationAsRead(it.guid)
                                        }
                                        navigateToNotificationDetail(appState, context, it)
                                    })

                                }
                            }
                            // This trailing item is always in the list but stays empty unless the
                            // next page is being appended.
                            item {
                                if (notificationItems.loadState.append is LoadState.Loading) {
                                    LoadMoreRow()
                                }
                            }
                        }

                    }
                }
                is LoadState.Error -> {
                    NotificationEmptyScreen()
                }
            }
        }
        // The indicator is placed after the Column inside the Box, so it draws on top of the
        // content, pinned to the top center.
        PullRefreshIndicator(
            refreshing = isRefreshing.value,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}
