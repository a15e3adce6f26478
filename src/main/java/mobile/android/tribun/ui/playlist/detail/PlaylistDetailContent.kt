/*
 * Renders the playlist detail screen from a pagination state. The screen shows a shimmer while
 * loading, dedicated views when the playlist is empty or failed to load, and otherwise a
 * scrollable list. In the list branch, PlaylistDetailContent stacks a pagination trigger, a
 * pull-to-refresh wrapper around PlaylistDetailVideos, and a top bar. All three receive the same
 * LazyListState, so they observe one scroll position. The list's first item is the overview header
 * (blurred backdrop, cover, title, stats, description and play-all button), followed by one row
 * per video and an optional loading row. User actions are forwarded to the callbacks in
 * PlaylistDetailEvent.
 */
package mobile.android.tribun.ui.playlist.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.net.UnknownHostException
import mobile.android.tribun.R
import mobile.android.tribun.model.nbsxtribunx.playlist.detail.PlaylistData
import mobile.android.tribun.services.ErrorScreen
import mobile.android.tribun.tribun_me.utils.getValueOrDashed
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty
import mobile.android.tribun.tribun_me.utils.pagination.PaginationLazyList
import mobile.android.tribun.tribun_me.utils.pagination.PaginationState
import mobile.android.tribun.ui.playlist.detail.components.ImageBlurComponent
import mobile.android.tribun.ui.playlist.detail.components.PlaylistDetailShimmer
import mobile.android.tribun.ui.playlist.detail.components.PlaylistTopBar
import mobile.android.tribun.ui.playlist.detail.state.PlaylistDetailAndVideos
import mobile.android.tribun.ui.playlist.detail.state.PlaylistDetailEvent
import mobile.android.tribun.ui.playlist.list.UnexpectedErrorView
import mobile.android.tribun.ui.playlist.list.components.PullToRefreshLayout
import mobile.android.tribun.ui.playlist.list.model.RefreshIndicatorState
import mobile.android.tribun.ui.widgets.PlaylistNotAvailable
import mobile.android.tribun.ui.widgets.VideoNotAvailable
import nbs.nucleo.android_tribun_player.data.playlist.model.VideoItem
import nbs.nucleo.android_tribun_player.utils.isNetworkConnected

/**
 * Chooses what to draw from the current pagination state; the modifier parameter goes to the video
 * list, not to the outer Box.
 */
@Composable
fun PlaylistDetailContent(
    modifier: Modifier = Modifier,
    playlistDetailAndVideos: PlaylistDetailAndVideos,
    isSharePlaylistLoading: Boolean,
    isBookmarked: Boolean,
    paginationStateProvider: () -> PaginationState,
    detailEvents: PlaylistDetailEvent,
    refreshIndicatorStateProvider: () -> RefreshIndicatorState,
    onBackHome: () -> Unit = {}
) {
    // The provider is invoked on every recomposition, and its result is held in a State so that
    // the derivedStateOf below reads the latest value.
    val currentPagination = rememberUpdatedState(paginationStateProvider())

    // Any state other than Loading, Empty or Failure falls to the else branch, so Paginating still
    // shows the list with its loading row.
    when (val state = currentPagination.value) {
        is PaginationState.Loading -> PlaylistDetailShimmer()
        is PaginationState.Empty -> {
            VideoNotAvailable()
        }

        is PaginationState.Failure -> {
            // Order matters: a "404" message wins even when offline. Otherwise, a connected device
            // whose throwable is not UnknownHostException gets UnexpectedErrorView. Every other
            // case, such as no network, or an UnknownHostException while connected, gets
            // ErrorScreen. Both error views retry through the same callback.
            when {
                // "404" means the playlist itself is not available
                state.message == "404" -> PlaylistNotAvailable(Modifier, onBackHome)
                isNetworkConnected() && state.throwable !is UnknownHostException -> {
                    UnexpectedErrorView(detailEvents.onRetry)
                }

                else ->  ErrorScreen(detailEvents.onRetry)
            }
        }

        else -> {
            // Remembered inside this branch, so moving to Loading, Empty or Failure drops it, and
            // the scroll position starts fresh when the list returns.
            val listState = rememberLazyListState()
            // With a 24dp status bar this gives 80dp. The same value pads the overview header and
            // is passed to PlaylistTopBar, keeping the cover below the bar.
            val imageTopPaddingDp =
                WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + 56.dp
            // The derived boolean changes only when the state enters or leaves Paginating, so
            // readers of it are not invalidated by other state changes.
            val isPaginating = remember {
                derivedStateOf {
                    currentPagination.value == PaginationState.Paginating
                }
            }

            // Box children are drawn in order, so the top bar is drawn over the scrolling list.
            Box(modifier = Modifier.background(Color.White)) {
                PaginationLazyList(
                    resultType = currentPagination.value,
                    lazyState = listState,
                    threshold = 3,
                    loadData = detailEvents.onGetMoreVideos,
                )
                // The wrapper supplies the pull state, which is attached to the list through
                // pullRefresh, and an indicator composable, which is placed inside the header so
                // it scrolls with it. The navigation lambda is remembered per events object and
                // playlist data. It appends the playlist name, or an empty string when detail is
                // null.
                PullToRefreshLayout(
                    refreshIndicatorStateProvider,
                    detailEvents.onUpdateRefreshIndicatorState,
                    detailEvents.onRefresh,
                ) { pullToRefreshState, refreshIndicator ->
                    PlaylistDetailVideos(
                        modifier = modifier.pullRefresh(pullToRefreshState),
                        listState,
                        playlistDetailAndVideos.videos,
                        isPaginatingProvider = remember(isPaginating) { { isPaginating.value } },
                        onNavigateToPlayer = remember(detailEvents, playlistDetailAndVideos) {
                            { videoId, index, videos ->
                                detailEvents.onNavigateToPlayer(
                                    videoId,
                                    index,
                                    videos,
                                    playlistDetailAndVideos.detail?.name.orEmpty()
                                )
                            }
                        },
                        overview = {
                            PlaylistDetailOverviewWithPullToRefresh(
                                modifier = Modifier.padding(top = imageTopPaddingDp),
                                data = playlistDetailAndVideos.detail,
                                onCoverClick = detailEvents.onCoverClick,
                                onPlayAllPlaylistVideos = { detailEvents.onPlayAllPlaylistVideos(playlistDetailAndVideos.detail?.name.orEmpty()) },
                                refreshIndicator = refreshIndicator
                            )
                        }
                    )
                }
                // The top bar gets the playlist name or an empty title when detail is null, and
                // the shared list state.
                PlaylistTopBar(
                    Modifier,
                    imageTopPaddingDp,
                    playlistDetailAndVideos.detail?.name ?: "",
                    listState,
                    detailEvents.onBackClick,
                    detailEvents.onBookmarkClick,
                    detailEvents.onShareClick,
                    isBookmarked,
                    isSharePlaylistLoading
                )
            }
        }
    }
}

/**
 * Builds the header item: a blurred cover fills the whole header behind a column of refresh
 * indicator, cover image, text block and play-all button.
 */
@Composable
private fun PlaylistDetailOverviewWithPullToRefresh(
    modifier: Modifier,
    data: PlaylistData?,
    onCoverClick: () -> Unit,
    onPlayAllPlaylistVideos: () -> Unit,
    refreshIndicator: @Composable () -> Unit
) {
    // matchParentSize makes the blurred image take the Box's size, which is set by the Column, so
    // the backdrop covers the full header.
    Box(modifier = Modifier.fillMaxSize()) {
        // A missing cover yields an empty URL, and the grey background then remains visible behind
        // the header.
        ImageBlurComponent(
            imageUrl = data?.cover?.url ?: "",
            modifier = Modifier
                .background(Color(0xFFCACCCF))
                .matchParentSize()
        )

        // This modifier carries the status-bar-plus-56dp top padding, so only the foreground
        // column is pushed down; the backdrop still starts at the top.
        Column(modifier = modifier) {
            // Placed first in the column, the indicator appears above the cover while refreshing.
            refreshIndicator()
            val context = LocalContext.current
            // The cover is cropped to 16:9 at full width. The broken drawable is shown if loading
            // fails. Clipping comes before the grey background, so the placeholder also has
            // rounded corners.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(data?.cover?.url)
                    .error(R.drawable.broken)
                    .build(),
                contentDescription = "Playlist Image",
                modifier = Modifier
                    .padding(16.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color(0xFFCACCCF))
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .clickable(
                        onClick = onCoverClick
                    ),
                contentScale = ContentScale.Crop,
            )
            // Title, stats and description share this header's white-on-backdrop styling.
            PlaylistDetailOverviewTitleAndDescription(data)
            // The button is white with black content, so it stands out against the blurred
            // backdrop.
            Button(
                onClick = onPlayAllPlaylistVideos,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = Color.Black
                )
            ) {
                // A single bold 12sp sans-serif span styles the whole label.
                Text(text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Bold,
                            fontSize = 12.sp,
                            fontFamily = FontFamily.SansSerif,
                            color = Color.Black
                        )
                    ) {
                        append("Mulai Tayangkan Semua")
                    }
                })
            }
        }
    }
}

/**
 * Builds one LazyColumn: header item, then video rows, then an optional loading row.
 */
@Composable
private fun PlaylistDetailVideos(
    modifier: Modifier = Modifier,
    state: LazyListState,
    list: List<VideoItem>,
    isPaginatingProvider: () -> Boolean,
    onNavigateToPlayer: (id: String, index: Int, videos: List<VideoItem>) -> Unit,
    overview: @Composable () -> Unit,
) {
    LazyColumn(
        state = state,
        modifier = modifier
    ) {
        // The header is the list's first item, so it scrolls out of view with the videos rather
        // than staying fixed.
        item { overview() }

        // Rows index into this value, while each row still receives the untouched list as
        // originalList.
        val videos = list.getValueOrEmpty()

        // Rows are identified only by position, with no keys, so inserting videos before existing
        // ones shifts row identity.
        items(videos.size) { index ->
            playlistVideoItem(
                videos = videos,
                onNavigateToPlayer = onNavigateToPlayer,
                originalList = list,
                index = index
            )
        }

        // The provider is read while building the list content, so when the flag flips the content
        // is rebuilt and the trailing loader is added or removed.
        if (isPaginatingProvider()) {
            item { PaginationLoading() }
        }
    }
}

/**
 * Stacks name, stats and description in white, each with 16dp side padding.
 */
@Composable
private fun PlaylistDetailOverviewTitleAndDescription(data: PlaylistData?) {
    Column {
        // A null or missing name is passed through getValueOrDashed; long names stop at two lines.
        Text(
            text = data?.name.getValueOrDashed(),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            maxLines = 2,
            style = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                color = Color.White,
                lineHeight = 30.sp
            )
        )
        // Joins the two counts with a spaced bullet; for example, totalVideo 12 and totalView 340
        // give "12 Video  •  340 Ditonton".
        Text(
            text = "${data?.totalVideo} Video" + "  •  " + "${data?.totalView} Ditonton",
            modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                color = Color.White,
                lineHeight = 30.sp
            )
        )
        // The description is limited to two lines with a 21sp line height, tighter than the 30sp
        // used by the two lines above.
        Text(
            text = data?.description.getValueOrDashed(),
            modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
            maxLines = 2,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                color = Color.White,
                lineHeight = 21.sp
            )
        )
    }
}
