/*
 * Shows a playlist as a bottom sheet that slides up over a dimming scrim and can be dragged or
 * closed. The public entry point owns the list scroll state and one vertical offset animatable. It
 * passes the scroll state and the load-more callback to PaginationLazyList, and shares the offset
 * with both the scrim drawing and the inner sheet. The sheet is shifted down by that offset,
 * changes it from drag gestures and settles it on release. The close icon animates the offset to
 * the full height and only then tells the caller, and the offset is snapped back to zero whenever
 * the sheet content enters composition again.
 */
package nbs.nucleo.android_tribun_player.playlist

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.launch
import nbs.nucleo.android_tribun_player.R
import nbs.nucleo.android_tribun_player.data.playlist.model.VideoItem
import nbs.nucleo.android_tribun_player.dummy.DummyData
import nbs.nucleo.android_tribun_player.utils.PaginationState
import nbs.nucleo.android_tribun_player.utils.PaginationLazyList

/**
 * Callers control visibility through isVisible but must clear it themselves from
 * onCloseBottomSheet, because the sheet never hides itself.
 */
@Composable
fun PlaylistBottomSheetWithPagination(
    modifier: Modifier = Modifier,
    playlistVideos: List<VideoItem>,
    paginationState: PaginationState,
    currentPlayingPlaylistIndex: Int,
    playlistTitle: String,
    isVisible: Boolean,
    bottomSheetHeightDp: Dp,
    onLoadMoreData: () -> Unit,
    onCloseBottomSheet: () -> Unit,
    onClickVideoItem: (Int) -> Unit
) {
    // The same list state drives the LazyColumn and PaginationLazyList, so both see the same
    // scroll position.
    val lazyScrollState = rememberLazyListState()
    // Offset in pixels, where 0 means fully open and larger values push the sheet further down.
    val offsetY = remember { Animatable(0f) }

    // The literal 5 is passed through unchanged together with the shared scroll state.
    PaginationLazyList(
        paginationState,
        lazyScrollState,
        5,
        onLoadMoreData
    )

    AnimatedVisibility(
        modifier = Modifier
            .drawBehind {
                // The height is converted to pixels here so that it matches offsetY, which is also
                // in pixels.
                val fullHeight = bottomSheetHeightDp.toPx()
                val currentHeight = fullHeight - offsetY.value
                // The scrim fades as the sheet is dragged down: with a 300px height and a 150px
                // offset, alpha is 0.5 and the drawn black alpha is 0.25, and at zero offset it is
                // 0.5.
                val alpha = currentHeight / fullHeight
                drawRect(
                    brush = SolidColor(Color.Black.copy(alpha = alpha * 0.5f))
                )
            },
        visible = isVisible,
        enter = slideInVertically {
            // Starting offset equals the full content height, so the sheet enters from just below
            // its final position.
            it
        },
        exit = slideOutVertically {
            // The sheet exits by moving down its own full height.
            it
        }
    ) {
        // Resets the sheet offset when it's reopened
        LaunchedEffect(Unit) {
            // AnimatedVisibility removes this content once it is hidden, so the effect runs again
            // on each reopen and undoes the offset left by a close animation.
            if (isVisible) {
                offsetY.snapTo(0f)
            }
        }

        // The pagination state is reduced to a flag that only shows or hides the trailing loading
        // row.
        PlaylistBottomSheet(
            modifier = modifier,
            list = playlistVideos,
            state = lazyScrollState,
            isPaginating = paginationState == PaginationState.Loading,
            offsetY = offsetY,
            heightDp = bottomSheetHeightDp,
            currentPlayingIndex = currentPlayingPlaylistIndex,
            currentPlayingVideoTitle = playlistTitle,
            onCloseBottomSheet = onCloseBottomSheet,
            onClickVideoItem = onClickVideoItem
        )
    }

}

@Composable
private fun PlaylistBottomSheet(
    modifier: Modifier,
    list: List<VideoItem>,
    state: LazyListState,
    isPaginating: Boolean,
    offsetY: Animatable<Float, AnimationVector1D>,
    heightDp: Dp,
    currentPlayingIndex: Int,
    currentPlayingVideoTitle: String,
    onCloseBottomSheet: () -> Unit,
    onClickVideoItem: (Int) -> Unit
) {
    // This scope is tied to the sheet's composition, and drag, settle and close animations are
    // launched in it.
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current

    // `currentPlayingIndex` being the index of the item list, while
    // `currentPlayingVideoOrder` being the order of the video being played in the list
    val currentPlayingVideoOrder =
        remember(currentPlayingIndex, list.size) { (currentPlayingIndex + 1).coerceIn(0, list.size) }

    Column(
        modifier = modifier
            .offset {
                // The lambda form of offset reads the animatable during layout, so moving the
                // sheet does not recompose it. Because offset comes before clip and background,
                // the rounded white panel moves as a whole.
                IntOffset(0, offsetY.value.toInt())
            }
            .clip(
                RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp)
            )
            .background(Color.White)
            .pointerInput(Unit) {
                // For each drag event a handler is built from the shared offset, the gesture scope
                // and the height as a raw dp float, then called at once with that event. On
                // release a settle routine is built the same way and started.
                detectVerticalDragGestures(
                    onVerticalDrag = { change, dragAmount ->
                        DragBottomSheet(
                            offsetY = offsetY,
                            pointerInputScope = this,
                            heightDp = heightDp.value,
                            coroutineScope = coroutineScope
                        )(change, dragAmount)
                    },
                    onDragEnd = {
                        LaunchSettleBottomSheet(
                            coroutineScope = coroutineScope,
                            pointerInputScope = this,
                            heightDp = heightDp.value,
                            offsetY = offsetY,
                            onCloseBottomSheet = onCloseBottomSheet
                        )()

                    }
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Drag handle
        Box(modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(top = 10.dp)
            .width(64.dp)
            .height(4.dp)
            .background(
                color = Color(0xFFCACCCF)
            )
        )

        TitleWithVideoCountTracker(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            currentPlayingVideoTitle = currentPlayingVideoTitle,
            currentPlayingVideoOrder = currentPlayingVideoOrder,
            maxVideoCount = list.size,
            onCloseBottomSheet = {
                coroutineScope.launch {
                    // animateTo suspends until the sheet has slid fully out of view, so the caller
                    // is notified only after the motion has finished.
                    offsetY.animateTo(with(density) { heightDp.toPx() })
                    onCloseBottomSheet()
                }
            }
        )

        // spacedBy adds the 16dp gap between rows, including before the loading row.
        LazyColumn(
            modifier = Modifier
                .padding(top = 16.dp),
            state = state,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Only the row whose index equals currentPlayingIndex is marked as playing, and clicks
            // report the row index rather than the item.
            itemsIndexed(list) { index, videoItem ->
                PlaylistVideoItem(
                    videoItem = videoItem,
                    isPlaying = index == currentPlayingIndex,
                    onClick = {
                        onClickVideoItem(index)
                    }
                )
            }
            // The loading row is added after all videos and is present only while pagination is
            // loading.
            if (isPaginating) {
                item {
                    PlaylistLoadingIndicator()
                }
            }
        }
    }
}

/**
 * Lays out the title, the position counter and the close icon in a single row.
 */
@Composable
private fun TitleWithVideoCountTracker(
    modifier: Modifier = Modifier,
    currentPlayingVideoTitle: String,
    currentPlayingVideoOrder: Int,
    maxVideoCount: Int,
    onCloseBottomSheet: () -> Unit
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    // Weight 1 gives the title only the width left after the counter and icon, so a long title is
    // cut with an ellipsis instead of pushing them off the row.
    Text(
        modifier = Modifier.weight(1f),
        text = currentPlayingVideoTitle,
        style = TextStyle(
            color = Color(0xFF25282B),
            fontSize = 20.sp,
            fontWeight = FontWeight.W700,
            letterSpacing = 0.15.sp,
            lineHeight = 30.sp
        ),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )

    Text(
        text = "${currentPlayingVideoOrder}/${maxVideoCount}",
        style = TextStyle(
            color = Color(0xFFA0A4A8),
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            lineHeight = 24.sp
        ),
        maxLines = 1
    )

    // The unbounded 14dp ripple spreads slightly beyond the 24dp icon. An Unspecified tint keeps
    // the drawable's own colors.
    Icon(
        modifier = Modifier
            .size(24.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false, radius = 14.dp)
            ) {
                onCloseBottomSheet()
            },
        painter = painterResource(R.drawable.ic_close),
        contentDescription = "Close",
        tint = Color.Unspecified
    )
}

@Preview(showBackground = true)
@Composable
private fun PlaylistBottomSheetPreview() {
    // A button and a flag stand in for the host here, so the inner sheet is shown without the
    // outer wrapper or its scrim.
    var isBottomSheetVisible by remember {
        mutableStateOf(false)
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Button(
            onClick = {
                isBottomSheetVisible = true
            }
        ) {
            Text("Show Playlist Bottom Sheet")
        }

        if (isBottomSheetVisible) {
            // The offset is remembered inside this branch, so it is discarded when the sheet is
            // removed and starts again at zero on the next show. With 10 dummy items and index 2,
            // the header reads 3/10.
            PlaylistBottomSheet(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.BottomCenter),
                list = DummyData.generateVideoItems(10),
                state = rememberLazyListState(),
                isPaginating = false,
                offsetY = remember { Animatable(0f) },
                currentPlayingIndex = 2,
                heightDp = 300.dp,
                currentPlayingVideoTitle = "Sidang Ferdy Sambo: Kesaksian & Bukti yang Mencengangkan",
                onCloseBottomSheet = {
                    isBottomSheetVisible = false
                },
                onClickVideoItem = {
                    // NO OP
                }
            )
        }
    }
}
