/*
 * Shows a video category's content inside a pull-to-refresh box, choosing between a regular paged
 * list and a live paged list. The category selected in the view model's state flow decides which
 * list and handler render, and a missing list falls back to the not-available widget. Pulling
 * refreshes whichever lists were passed. The spinner stays up until neither list's refresh load
 * state is Loading.
 */
package mobile.android.tribun.ui.screens.video.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.model.nbsxtribunx.vod.Item
import mobile.android.tribun.model.nbsxtribunx.live.Item as LiveItem
import mobile.android.tribun.ui.widgets.VideoNotAvailable
import mobile.android.tribun.viewmodels.VideoViewModel

@Composable
fun VideoSectionList(
    appState: DorvanoAppState,
    section: String,
    adsEnable: Boolean = false,
    lsVideo: LazyPagingItems<Item>? = null,
    lsVideoLive: LazyPagingItems<LiveItem>? = null,
    viewModel: VideoViewModel = hiltViewModel<VideoViewModel>()
) {
    // Remembered so the spinner flag survives recomposition; it is set only by the pull callback
    // and the effect below.
    val isRefreshing = remember {
        mutableStateOf(false)
    }
    val selectedSectionState = viewModel.selectedSectionVid.collectAsState()
    val playlistSectionState = viewModel.selectedPlaylistSection.collectAsState()

    val pullRefreshState = rememberPullRefreshState(refreshing = isRefreshing.value, {
        isRefreshing.value = true
        lsVideo?.refresh()
        lsVideoLive?.refresh()
        // With neither list passed, no refresh load state changes, so the effect below would not
        // rerun and the spinner would never clear.
        if (lsVideo == null && lsVideoLive == null) isRefreshing.value = false
    })

    // The flag is cleared once the paging refresh of the passed lists has finished.
    LaunchedEffect(lsVideo?.loadState?.refresh, lsVideoLive?.loadState?.refresh) {
        if (lsVideo?.loadState?.refresh !is LoadState.Loading &&
            lsVideoLive?.loadState?.refresh !is LoadState.Loading
        ) {
            isRefreshing.value = false
        }
    }

    Box(
        Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        // The selected category decides which list is shown: regular videos, rewatch or live.
        when {
            // Any category other than LIVE and REWATCH uses the regular list, for example a
            // category id such as "SPORT".
            lsVideo != null && selectedSectionState.value.categoryXid != "LIVE" && selectedSectionState.value.categoryXid != "REWATCH" -> {
                HandleVideoListContent(
                    lsVideo,
                    selectedSectionState,
                    playlistSectionState,
                    appState,
                    adsEnable,
                    section
                )
            }

            // REWATCH and LIVE read the same live list and differ only in the handler that renders
            // it.
            lsVideoLive != null && selectedSectionState.value.categoryXid == "REWATCH" -> {
                HandleRewatchVideoList(lsVideoLive)
            }

            lsVideoLive != null && selectedSectionState.value.categoryXid == "LIVE" -> {
                HandleLiveVideoListContent(lsVideoLive)
            }

            else -> {
                // Also reached when the selected category's list is null, e.g. LIVE selected but
                // no live list passed.
                VideoNotAvailable()
            }
        }
        // Placed after the content in the Box so it draws on top of the list.
        PullRefreshIndicator(
            refreshing = isRefreshing.value, state = pullRefreshState, Modifier.align(
                Alignment.TopCenter
            )
        )
    }
}
