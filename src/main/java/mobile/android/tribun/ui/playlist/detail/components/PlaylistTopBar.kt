/*
 * Draws a transparent Material 3 top app bar over a playlist detail list and fades in its white
 * background and title as the list scrolls past a cover image. Scroll position comes from the
 * caller's LazyListState and is read inside graphicsLayer and drawBehind lambdas, so alpha changes
 * are applied in the layer and draw phases. The back, bookmark and share buttons only forward
 * clicks to the callbacks, and the share button is swapped for a spinner while sharing is loading.
 */
package mobile.android.tribun.ui.playlist.detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import mobile.android.tribun.R

/**
 * Top app bar.
 *
 * @param modifier Modifier.
 * @param imageTopPaddingDp Top padding of the cover image, added to the status bar height.
 * @param playlistName Name.
 * @param scrollState List state.
 * @param onBackClick Back click.
 * @param onBookmarkClick Save click.
 * @param onShareClick Share click.
 * @param isBookmarked Is the playlist saved?
 * @param sharePlaylistLoading Shows a progress indicator instead of the share button.
 */
@Composable
fun PlaylistTopBar(
    modifier: Modifier = Modifier,
    imageTopPaddingDp: Dp,
    playlistName: String,
    scrollState: LazyListState,
    onBackClick: () -> Unit = {},
    onBookmarkClick: () -> Unit = {},
    onShareClick: () -> Unit = {},
    isBookmarked: Boolean = false,
    sharePlaylistLoading: Boolean = false,
) {

    // Height of the status bar inset in dp, added to imageTopPaddingDp to form the fade threshold
    // below.
    val statusBarTopPadding =
        WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    val density = LocalDensity.current

    // Boundaries for the title and background alpha calculation.
    val imageHeightPx = remember {
        // Remembered without keys, so this keeps the pixel value of 300.dp from the first
        // composition.
        with(density) { 300.dp.toPx() }
    }

    // For example, a 24dp status bar plus 56dp of padding is 80dp, which is 160px at density 2.
    val topBarVisibilityThresholdPx = remember(statusBarTopPadding, imageTopPaddingDp) {
        // Keyed on the status bar inset and imageTopPaddingDp, so it is recomputed when either
        // changes.
        with(density) { (statusBarTopPadding + imageTopPaddingDp).toPx() }
    }

    // derivedStateOf recomposes only when the boolean flips, not on every layout pass. With six or
    // fewer items the title stays at alpha 0.
    val showTopBar by remember { derivedStateOf { scrollState.layoutInfo.totalItemsCount > 6 } }
    // firstItemScrollOffset is only compared against the image height while this is true, because
    // the offset is measured within whichever item is first visible.
    val firstItem by remember { derivedStateOf { scrollState.firstVisibleItemIndex == 0 } }

    // The container colour is made transparent at the end, so the white rect from drawBehind is
    // the bar's only background, and zIndex(2f) draws the bar above siblings that have a lower
    // zIndex.
    TopAppBar(
        title = {
            Text(
                text = playlistName,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .graphicsLayer {
                        // With imageHeightPx 600 and a threshold of 160: offset 680 gives (680 -
                        // 600) / 160 = 0.5, offsets up to 600 give zero or less and clamp to 0,
                        // and offsets from 760 upwards clamp to 1.
                        alpha = if (showTopBar) {
                            if (firstItem) {
                                val positionY =
                                    scrollState.firstVisibleItemScrollOffset
                                val basePosition = imageHeightPx
                                (positionY - basePosition) / topBarVisibilityThresholdPx
                            } else {
                                // Once the first item has scrolled out of view, the title is fully
                                // opaque.
                                1f
                            }
                        } else {
                            0f
                        }.coerceIn(0f, 1f)
                    },
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = Color(0xFF25282B),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W700,
                    lineHeight = 24.sp,
                ),
            )
        },
        modifier = modifier
            .drawBehind {
                // With imageHeightPx 600 and a threshold of 160, the divisor is 440. Offset 100
                // gives 0 and offset 220 gives 0.5, but just past 160 the alpha jumps to about
                // 0.36 rather than rising from zero, and from 440 upwards it clamps to 1.
                val calcAlpha = if (showTopBar) {
                    if (scrollState.firstVisibleItemScrollOffset.toFloat() > topBarVisibilityThresholdPx) {
                        val positionY =
                            scrollState.firstVisibleItemScrollOffset.toFloat()
                        val basePosition = imageHeightPx - topBarVisibilityThresholdPx
                        positionY / basePosition
                    } else {
                        0f
                    }
                } else {
                    0f
                }.coerceIn(0f, 1f)
                // When the first item is not visible, alpha is 1 even if showTopBar is false, so
                // the background can be fully white while the title stays hidden.
                drawRect(
                    brush = SolidColor(Color.White),
                    alpha = if (firstItem) calcAlpha else 1f,
                )
            }
            .zIndex(2f),
        navigationIcon = {
            Box(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(32.dp)
                    .border(1.dp, Color.LightGray, CircleShape)
                    .background(Color(0xFFF9F9FA), shape = CircleShape)
                    .clickable(onClick = onBackClick)
                    .padding(4.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The padding(4.dp) after clickable only insets the icon, so the whole 32dp circle
                // still receives taps.
                Icon(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = "Back button",
                    tint = Color(0xFF52575C),
                )
            }
        },
        actions = {
            Box(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(32.dp)
                    .border(1.dp, Color.LightGray, CircleShape)
                    .background(Color(0xFFF9F9FA), shape = CircleShape)
                    .clickable(onClick = onBookmarkClick)
                    .padding(4.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The icon reflects isBookmarked, which the caller owns. Tapping only calls
                // onBookmarkClick, so the icon changes only when the caller passes a new value.
                Icon(
                    painter = painterResource(
                        if (isBookmarked) R.drawable.ic_mark_bookmark else R.drawable.bookmark_ic,
                    ),
                    contentDescription = "Bookmark",
                    tint = Color(0xFF52575C),
                )
            }

            if (sharePlaylistLoading) {
                // The spinner replaces the share button, so onShareClick cannot fire again until
                // sharePlaylistLoading returns to false.
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(30.dp),
                    color = Color(0xFFF9F9FA),

                    strokeWidth = 2.dp,
                )
            } else {
                // Uses the same circle, border and tap area as the bookmark button, but with 16dp
                // of end padding so it sits at the bar's edge.
                Box(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(32.dp)
                        .border(1.dp, Color.LightGray, CircleShape)
                        .background(Color(0xFFF9F9FA), shape = CircleShape)
                        .clickable(onClick = onShareClick)
                        .padding(4.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.icon_share),
                        contentDescription = "Share",
                        tint = Color(0xFF52575C),
                    )
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors().copy(containerColor = Color.Transparent),
    )
}
