/*
 * Renders the notification screen from two paged streams held by the view model: the full list and
 * a promotions list. The full list's refresh state decides what is shown: shimmer while loading,
 * an empty screen on error or when both lists have no items, the promotions carousel alone, or the
 * full list with the carousel under its first row. The two loads are started on first entry and
 * again on pull-to-refresh. A local refreshing flag drives the pull indicator and is cleared by an
 * effect that watches the full list's refresh state. A separate effect advances a pager state
 * every five seconds, and a third reports the screen view to analytics.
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.delay
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.notification.presentation.components.ItemCarouselNotification
import mobile.android.tribun.features.notification.presentation.components.NotificationCarousel
import mobile.android.tribun.features.notification.presentation.components.NotificationEmptyScreen
import mobile.android.tribun.features.notification.presentation.navigation.navigateToNotificationDetail
import mobile.android.tribun.features.notification.presentation.viewmodel.NotificationViewModel
import mobile.android.tribun.shared.ui.components.LoadMoreRow
import mobile.android.tribun.shared.ui.components.ShimmerNotificationList
import mobile.android.tribun.viewmodels.AnalyticsViewModel

@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
fun NotificationList(
    appState: DorvanoAppState,
    viewModel: NotificationViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel(),
) {
    // Both flows are collected as lazy paging items, so reading an index later in the LazyColumn
    // is also what makes the library fetch further pages.
    val allNotifications = viewModel.stateAll.collectAsLazyPagingItems()
    val promoNotifications = viewModel.statePromotions.collectAsLazyPagingItems()
    val context = LocalContext.current
    // Drives the five-second auto-advance loop further down; its page count is what that loop
    // checks before scrolling.
    val pagerState = rememberPagerState()

    // Plain remember, so the flag resets to false whenever this composable leaves and re-enters
    // composition.
    val isRefreshing = remember { mutableStateOf(false) }
    // rememberSaveable keeps this flag across configuration changes, so a rotation does not
    // restart both loads.
    val isDataLoaded = rememberSaveable { mutableStateOf(false) }

    // ✅ Pull-to-Refresh reloads both notification lists
    val pullRefreshState =
        rememberPullRefreshState(
            refreshing = isRefreshing.value,
            onRefresh = {
                isRefreshing.value = true
                viewModel.loadPromotionsNotifications()
                viewModel.loadAllNotifications()
            },
        )

    // The refresh indicator stays visible until the all list finishes its refresh load.
    LaunchedEffect(allNotifications.loadState.refresh) {
        // Any non-loading refresh state, success or error, hides the indicator, so a failed
        // refresh does not leave it spinning.
        if (allNotifications.loadState.refresh !is LoadState.Loading) {
            isRefreshing.value = false
        }
    }

    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time the composable enters composition, not on
        // every recomposition.
        analyticsViewModel.trackScreen("NotificationListScreen - All", "NotificationListScreen")
    }

    // ✅ Auto-slide carousel every 5 seconds
    LaunchedEffect(pagerState.currentPage) {
        // The effect is keyed on the current page, so any page change cancels this loop and
        // restarts the five-second wait from zero.
        delay(5000) // Delay 5 seconds before scrolling
        while (true) {
            if (pagerState.pageCount > 0) { // Ensure we don't trigger a crash
                // The modulo wraps the last page back to the first; with 3 pages and page 2
                // showing, (2 + 1) % 3 gives 0.
                val nextPage = (pagerState.currentPage + 1) % pagerState.pageCount
                pagerState.animateScrollToPage(nextPage)
            }
            delay(5000)
        }
    }
    // ✅ Trigger API Calls Only Once
    LaunchedEffect(isDataLoaded.value) {
        // Runs on first composition while the flag is false; once set to true the key changes, the
        // effect restarts, and this check skips the loads.
        if (!isDataLoaded.value) {
            viewModel.loadPromotionsNotifications()
            viewModel.loadAllNotifications()
            isDataLoaded.value = true // ✅ Prevent repeated API calls
        }
    }

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Color.White)
                .pullRefresh(pullRefreshState), // ✅ Apply Pull-to-Refresh
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the full list's refresh state is checked; the promotions list's own load state
            // never picks a branch.
            when (allNotifications.loadState.refresh) {
                is LoadState.Loading -> {
                    // ✅ Show Shimmer Loading Effect
                    ShimmerNotificationList(itemCount = 10)
                }

                is LoadState.NotLoading -> {
                    // Covers the case where both loads succeeded with nothing, so the screen shows
                    // one empty state rather than an empty list.
                    if (allNotifications.itemCount == 0 && promoNotifications.itemCount == 0) {
                        NotificationEmptyScreen() // 🔥 Show empty screen if no data
                    } else if (allNotifications.itemCount == 0 && promoNotifications.itemCount > 0) {
                        // Promotions exist but the full list is empty, so the carousel is shown on
                        // its own as the only item.
                        LazyColumn(
                            modifier =
                                Modifier
                                    .fillMaxSize()
                                    .background(Color.White),
                            verticalArrangement = Arrangement.Top,
                        ) {
                            item {
                                NotificationCarousel(promoNotifications) { notification ->
                                    navigateToNotificationDetail(appState, context, notification)
                                }
                            }
                        }
                    } else if (allNotifications.itemCount > 0) {
                        LazyColumn(
                            modifier =
                                Modifier
                                    .fillMaxSize()
                                    .background(Color.White),
                            verticalArrangement = Arrangement.Top,
                        ) {
                            // One lazy item per loaded index; a null entry, such as a placeholder
                            // not yet loaded, renders no row but still allows the carousel check
                            // below.
                            items(allNotifications.itemCount) { index ->
                                val notification = allNotifications[index]

                                // ✅ Render Notification Item
                                notification?.let {
                                    ItemCarouselNotification(item = it) {
                                        // Marks the item as read only when it is not already read,
                                        // then navigates whether or not the call was made.
                                        if (!it.isRead) {
                                            viewModel.markNotificationAsRead(it.guid)
                                        }
                                        navigateToNotificationDetail(appState, context, it)
                                    }
                                }

                                // ✅ Insert carousel after the first notification
                                if (index == 0 && promoNotifications.itemCount > 0) {
                                    // Emitted inside the item for index 0, so the carousel scrolls
                                    // with the first notification and sits directly beneath it.
                                    NotificationCarousel(promoNotifications) { notification ->
                                        // Handle notification click
                                        navigateToNotificationDetail(appState, context, notification)
                                    }
                                }
                            }
                            item {
                                // Trailing row that shows the load-more spinner only while the
                                // next page is being appended and is empty otherwise.
                                when (allNotifications.loadState.append) {
                                    is LoadState.Loading -> {
                                        LoadMoreRow()
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                }

                is LoadState.Error -> {
                    // A failed refresh reuses the empty screen; the user can pull to refresh to
                    // call both loads again.
                    NotificationEmptyScreen()
                }

                else -> {}
            }
        }

        // ✅ Show Pull Refresh Indicator
        PullRefreshIndicator(
            refreshing = isRefreshing.value,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}
