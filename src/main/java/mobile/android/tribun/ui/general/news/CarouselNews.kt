/*
 * Shows a horizontally paged news carousel between two section headings, with a row of dots under
 * it marking the current page. CarouselNews passes the list size both to the pager as its page
 * count and to DotsIndicator as its dot count, so there is one dot for each page. The PagerState
 * is shared by the pager and the indicator: its interaction source reports dragging, and its page
 * values choose which dot is highlighted. DotsIndicator draws one IndicatorDot for each index and
 * colours only the index equal to selectedIndex. Tapping a page sends that page's News to
 * onClickItem.
 */
package mobile.android.tribun.ui.general.news

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import mobile.android.tribun.model.News

/**
 * Without a caller-supplied state, the remembered PagerState lasts across recompositions of this
 * call site. An empty list gives a pager with no pages and an indicator with no dots, but both
 * headings still show.
 */
@Composable
@ExperimentalPagerApi
fun CarouselNews(
    lsCarouselNews: List<News>,
    modifier: Modifier = Modifier,
    state: PagerState = remember { PagerState() },
    onClickItem: (News) -> Unit,
) {
    // This is true only while a finger is dragging the pager, and it is read when picking the
    // highlighted dot below.
    val isDragged by state.interactionSource.collectIsDraggedAsState()

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Berita Viral Terkini",
            modifier = Modifier
                .padding(16.dp),
            style = TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
        )

        HorizontalPager(count = lsCarouselNews.size, state = state) { page ->
            val context = LocalContext.current
            val density = LocalDensity.current
            // Brush coordinates are in pixels, so the dp offsets are converted with the current
            // density. At density 2.0 the gradient runs from 160 px to 400 px down the image.
            val gradientStart = with(density) { 80.dp.toPx() }
            val gradientEnd = with(density) { 200.dp.toPx() }

            // The Box stacks the title on top of the image, and the whole page area is tappable.
            Box(
                modifier = Modifier
                    .clickable { onClickItem(lsCarouselNews[page]) }
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(lsCarouselNews[page].photo)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .height(200.dp)
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(
                                    Color.Black.copy(alpha = 0.5F),
                                    Color(0xFF000000)
                                ),
                                startY = gradientStart,
                                endY = gradientEnd
                            )
                        ),
                    contentScale = ContentScale.Crop
                )

                // BottomStart alignment places the title over the lower left of the image, not
                // below it.
                Text(
                    text = lsCarouselNews[page].title.toString(),
                    modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.BottomStart),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
        }

        Surface(
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 8.dp)
                .align(Alignment.CenterHorizontally),
        ) {
            // While dragging, currentPage follows the page under the finger. Otherwise targetPage
            // is used, so the dot jumps to the page the pager is settling on as soon as a scroll
            // animation starts.
            DotsIndicator(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 6.dp),
                totalDots = lsCarouselNews.size,
                selectedIndex = if (isDragged) state.currentPage else state.targetPage,
                dotSize = 8.dp
            )
        }

        Text(
            text = "Berita Untuk Kamu",
            modifier = Modifier
                .padding(16.dp),
            style = TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}

/**
 * Any selectedIndex outside 0 until totalDots leaves every dot unselected. For example, with
 * totalDots 3 and selectedIndex 1, the dots are light, dark, light.
 */
@Composable
fun DotsIndicator(
    modifier: Modifier = Modifier,
    totalDots: Int,
    selectedIndex: Int,
    selectedColor: Color = Color(0xFF25282B),
    unSelectedColor: Color = Color(0xFFE8E8E8),
    dotSize: Dp
) {
    LazyRow(
        modifier = modifier
            .wrapContentWidth()
            .wrapContentHeight()
    ) {
        items(totalDots) { index ->
            IndicatorDot(
                size = dotSize,
                color = if (index == selectedIndex) selectedColor else unSelectedColor
            )

            // A gap is added only between dots, never after the last one. Two dp of padding on
            // each side of an empty Spacer makes a 4 dp gap.
            if (index != totalDots - 1) {
                Spacer(modifier = Modifier.padding(horizontal = 2.dp))
            }
        }
    }
}

@Composable
fun IndicatorDot(
    modifier: Modifier = Modifier,
    size: Dp,
    color: Color
) {
    // Clipping before painting the background keeps the fill circular. In the reverse order, a
    // square would be painted.
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(color)
    )
}
