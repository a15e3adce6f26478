/*
 * Shows a news carousel that advances by itself. It has a pager of image cards, a progress bar
 * that fills while the current page is shown, and a row of dots marking the page. A shared
 * progress value is set to zero whenever the page changes or a drag starts, and a coroutine raises
 * it step by step. When it reaches 1, the pager scrolls to the next page, which changes the page
 * and starts the cycle again. Tapping a card passes its item to onClickItem.
 */
package mobile.android.tribun.ui.screens.news.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.shared.ui.theme.TribunColor
import mobile.android.tribun.shared.ui.theme.TribunTextStyle

@OptIn(ExperimentalPagerApi::class)
@Composable
fun NewsSlideComponent(
    lsCarouselNews: List<NewsItem>,
    modifier: Modifier = Modifier,
    state: PagerState = remember { PagerState() },
    onClickItem: (NewsItem) -> Unit
) {
    // True while the user drags the pager. It drives both the progress reset below and which page
    // the dots highlight.
    val isDragged by state.interactionSource.collectIsDraggedAsState()
    // Fraction of the auto-advance countdown, from 0 to 1. The timer loop writes it and the
    // progress bar reads it.
    var progress by remember { mutableStateOf(0f) }

    // Resets on drag start. The running loop reads the same value, so the countdown starts over
    // from empty.
    LaunchedEffect(isDragged) {
        if (isDragged) {
            progress = 0f
        }
    }

    // Keyed on the current page, so each page change cancels the previous effect and its child
    // loop, then starts a fresh countdown.
    LaunchedEffect(state.currentPage) {
        progress = 0f
        launch {
            // Adds 0.005 every 10 ms, which takes about 200 steps, at least two seconds, before
            // the page advances.
            while (progress < 1f) {
                progress += 0.005f
                delay(10)
            }
            // The modulo wraps from the last page to the first: with 3 items, page 2 goes to (2 +
            // 1) % 3 = 0.
            state.animateScrollToPage((state.currentPage + 1) % lsCarouselNews.size)
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
    ) {
        HorizontalPager(
            count = lsCarouselNews.size,
            state = state
        ) { page ->
            Card(
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp),
            ) {
                // The whole card area is the tap target, and it reports the item at this page
                // index.
                Box(
                    modifier = Modifier.clickable { onClickItem(lsCarouselNews[page]) },
                    contentAlignment = Alignment.TopStart
                ) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(lsCarouselNews[page].foto)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .height(height = 200.dp),
                        contentScale = ContentScale.Crop
                    )

                    // Overlay that fades from transparent at 100 dp to black at 200 dp, covering
                    // the lower half of the 200 dp image, so the white title at the bottom stays
                    // readable.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp)
                            .background(
                                brush = Brush.verticalGradient(
                                    listOf(Color.Black.copy(alpha = 0f), Color.Black),
                                    startY = with(LocalDensity.current) { 100.dp.toPx() },
                                    endY = with(LocalDensity.current) { 200.dp.toPx() }
                                )
                            )
                    )

                    Text(
                        text = "${lsCarouselNews[page].title}",
                        modifier = Modifier
                            .padding(8.dp)
                            .align(Alignment.BottomStart),
                        style = TribunTextStyle.h7.copy(
                            color = Color.White
                        )
                    )
                }
            }
        }

        // Bound to progress, so the bar fills as the countdown runs and empties when a page change
        // or drag resets it.
        LinearProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .padding(horizontal = 26.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomStart = 10.dp,
                        bottomEnd = 10.dp,
                    )
                ),
            progress = progress,
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            LazyRow(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
            ) {
                items(lsCarouselNews.size) {
                    // While dragging, the dots follow the settled page. Otherwise they follow the
                    // target page, so the dot moves as soon as an automatic scroll begins.
                    val currentPage = if (isDragged) state.currentPage else state.targetPage

                    // The active dot is twice as wide, 16 dp against 8 dp, and the width change is
                    // animated.
                    val width = if (it == currentPage) 8.dp * 2 else 8.dp
                    val animatedWidth by animateDpAsState(targetValue = width, label = "")
                    Box(
                        modifier = Modifier
                            .width(animatedWidth)
                            .height(8.dp)
                            .clip(CircleShape)
                            .background(if (it == currentPage) TribunColor.blueSecondTribun else TribunColor.borderGray)
                    )
                    // Puts a 4 dp gap between dots, 2 dp on each side, and leaves it out after the
                    // last dot so no trailing gap shifts the centered row.
                    if (it != lsCarouselNews.size - 1) {
                        Spacer(modifier = Modifier.padding(horizontal = 2.dp))
                    }
                }
            }
        }
    }

}
