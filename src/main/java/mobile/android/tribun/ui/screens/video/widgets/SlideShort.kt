/*
 * Shows a list of video items as a horizontally swiped pager that puts two items side by side on
 * each page. The list's size sets the page count and decides whether a page's second slot is
 * drawn. The caller owns the PagerState, so it can read or drive the current page. Each slot
 * stacks layers in a Box: a white card, a play icon, a dark gradient and a title drawn on top.
 * Only the first slot of the first page also gets an "Ads" label.
 */
package mobile.android.tribun.ui.screens.video.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState

import kotlin.math.min

import mobile.android.tribun.R
import mobile.android.tribun.model.VideoItem

/**
 * Pages by pairs of dataList indices: page p covers indices 2p and 2p + 1. The page count rounds
 * up, so 4 items give 2 pages and 5 give 3. An empty list gives (0 + 1) / 2 = 0 pages, so nothing
 * is drawn. A single item gives 1 page, whose second slot becomes a blank spacer.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun SlideShort(
    dataList: List<VideoItem>,
    pagerState: PagerState,
    values: PaddingValues = PaddingValues(end = 20.dp)
) {
    // Each page shows two items side by side
    val totalPageCount = (dataList.size + 1) / 2
    // The default end padding of 20 dp is passed as content padding, which narrows each page so
    // the edge of the next page can show beside it.
    HorizontalPager(
        count = totalPageCount,
        state = pagerState,
        contentPadding = values
    ) { pageIndex ->
        val firstIndex = pageIndex * 2
        // On the last page of an odd-sized list this clamps to firstIndex: with 5 items, page 2 gives
        // firstIndex = 4 and secondIndex = min(4, 5) = 4, which leaves the second slot empty.
        val secondIndex = min(dataList.size - 1, firstIndex + 1)
        // Both slots take weight 1f, so each gets half the row's width.
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The first slot always exists on a page, because firstIndex is below dataList.size
            // whenever the page count is above zero. Children without their own align are centered
            // by contentAlignment.
            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // Fixed 160 by 200 dp white card clipped to 5 dp corners. It has no content and
                // acts as the backdrop that the later children in this Box are drawn over.
                Card(
                    modifier = Modifier
                        .width(160.dp)
                        .height(200.dp)
                        .clip(RoundedCornerShape(5.dp)),
                    colors = CardDefaults.cardColors(Color.White)
                ) {

                }
                // Only the first page's first slot carries the label. Other pages and the second
                // slot never show it.
                if (pageIndex == 0) {
                    // Pinned to the slot's top end, 8 dp down and 18 dp in from the right edge.
                    Box(
                        modifier = Modifier
                            .padding(top = 8.dp, end = 18.dp)
                            .align(Alignment.TopEnd)
                        ,
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The background comes before the padding in the modifier chain, so the
                        // white rectangle also covers the 4 dp around the text.
                        Text(
                            text = "Ads",
                            modifier = Modifier
                                .background(color = Color.White, shape = RectangleShape)
                                .padding(4.dp),
                            fontSize = 14.sp,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                // The play icon is centered by the slot's contentAlignment, with 10 dp of top
                // padding inside its bounds.
                Image(
                    painter = painterResource(id = R.drawable.play_icon),
                    contentDescription = "play_icon",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(CornerSize(5.dp)))
                        .padding(top = 10.dp)
                        .size(50.dp),
                )
                // Vertical gradient from transparent at the top to black at the bottom, with only
                // the bottom corners rounded. It is aligned to the bottom end and declared before
                // the title, so the title is drawn over it and its white text stays readable.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding( horizontal = 8.dp)
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(Color.Transparent, Color.Black),
                            ),
                            shape = RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 0.dp,
                                bottomEnd = 5.dp,
                                bottomStart = 5.dp
                            )
                        )
                        .size(75.dp)
                        .align(Alignment.BottomEnd)
                )
                // Aligned to the bottom center and limited to three lines. Longer text is cut with
                // an ellipsis.
                Text(
                    text = "Rekomendasi Masakan Untuk Bekal Suami...",
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                    ,
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // False only when secondIndex was clamped down to firstIndex, which happens on the
            // last page of an odd-sized list.
            if (secondIndex > firstIndex) {
                // Same layers as the first slot, except that it has no "Ads" label.
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // Same 160 by 200 dp white backdrop as in the first slot.
                    Card(
                        modifier = Modifier
                            .width(160.dp)
                            .height(200.dp),
                        colors = CardDefaults.cardColors(Color.White)
                    ) {

                    }
                    // Centered play icon, set up the same way as in the first slot.
                    Image(
                        painter = painterResource(id = R.drawable.play_icon),
                        contentDescription = "play_icon",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(CornerSize(5.dp)))
                            .padding(top = 10.dp)
                            .size(50.dp),
                    )
                    // Bottom gradient behind the second slot's title, matching the first slot's.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding( horizontal = 8.dp)
                            .background(
                                brush = Brush.verticalGradient(
                                    colors = listOf(Color.Transparent, Color.Black),
                                ),
                                shape = RoundedCornerShape(
                                    topStart = 0.dp,
                                    topEnd = 0.dp,
                                    bottomEnd = 5.dp,
                                    bottomStart = 5.dp
                                )
                            )
                            .size(75.dp)
                            .align(Alignment.BottomEnd)
                    )
                    // Drawn after the gradient so it sits on top of it.
                    Text(
                        text = "Rekomendasi Masakan Untuk Bekal Suami...",
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(horizontal = 12.dp, vertical = 8.dp)
                        ,
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            } else {
                // Empty spacer with the same weight. It keeps a lone first item at half the row's
                // width instead of letting it stretch across the whole page.
                Box(
                    modifier = Modifier
                        .weight(1f)
                )
            }
        }
    }
}
