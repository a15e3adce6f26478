/*
 * Shows a pull-to-refresh list of video notifications drawn from a paged source held by
 * NotificationViewModel. On first composition it logs a screen view and starts the first load
 * once. Pulling down calls the same load again, and the spinner stays up until the paging refresh
 * state leaves Loading. The refresh load state picks the body: error or an empty result shows the
 * empty screen, loading shows a shimmer placeholder, and otherwise a lazy list appears. Tapping an
 * item marks it read if it is unread, then opens its detail.
 */
package mobile.android.tribun.features.notification.presentation.screen.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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

@Composable
fun NotificationVideoList(
    appState: DorvanoAppState,
    viewModel: NotificationViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val video = viewModel.stateVideo.collectAsLazyPagingItems()
    var dataLoaded by rememberSaveable { mutableStateOf(false) }
    // Plain remember, so this resets to false after recreation; only the pull gesture sets it
    // true, so the first load shows the shimmer rather than the spinner.
    var isRefreshing by remember { mutableStateOf(false) }
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            isRefreshing = true
            viewModel.loadVideoNotifications()
        }
    )

    // The refresh indicator stays visible until the video list finishes its refresh load.
    LaunchedEffect(video.loadState.refresh) {
        // Testing "not Loading" instead of NotLoading means an Error result also stops the
        // spinner.
        if (video.loadState.refresh !is LoadState.Loading) {
            isRefreshing = false
        }
    }

    LaunchedEffect(Unit) {
        analyticsViewModel.trackScreen("NotificationListScreen - Video", "NotificationListScreen")
    }

    // Load the first page only once; the flag survives configuration changes.
    LaunchedEffect(dataLoaded) {
        if (!dataLoaded) {
            viewModel.loadVideoNotifications()
            dataLoaded = true
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .pullRefresh(pullRefreshState)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Only the refresh state picks the body, so during a pull refresh the list is swapped
            // for ten shimmer rows until the load ends.
            when (video.loadState.refresh) {
                is LoadState.Error -> NotificationEmptyScreen()
                is LoadState.Loading -> ShimmerNotificationList(itemCount = 10)
                is LoadState.NotLoading -> if (video.itemCount == 0) {
                    NotificationEmptyScreen()
                } else {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Reading video[index] also lets paging fetch the next page as the user
                        // nears the end; a null placeholder draws nothing for that slot.
                        items(video.itemCount) { index ->
                            video[index]?.let { entity ->
                                ItemCarouselNotification(item = entity) {
                                    // The read flag check skips the call for items already read;
                                    // marking is requested before navigation starts, not awaited.
                                    if (!entity.isRead) viewModel.markNotificationAsRead(entity.guid)
                                    navigateToNotificationDetail(appState, context, entity)
                                }
                            }
                        }
                        // This trailing item is always in the list but only shows a row while the
                        // next page is appending.
                        item {
                            if (video.loadState.append is LoadState.Loading) {
                                LoadMoreRow()
                            }
                        }
                    }
                }
            }
        }
        // Drawn after the Column so it sits on top of the content, pinned to the top centre.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}
