/*
 * Shows news items in a horizontally swipeable pager, one page per list entry, each with a cropped
 * rounded image above a bold title. The caller owns the PagerState, so it can read or drive the
 * current page. The page count comes from dataList.size, so an empty list shows no pages. The
 * default content padding is 20 dp on the end edge only, which narrows each page so that part of
 * the next page shows.
 */
package mobile.android.tribun.ui.screens.home.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import mobile.android.tribun.R
import mobile.android.tribun.model.NewsItem

// widget & slide news
@ExperimentalPagerApi
@Composable
fun SlideNews(dataList: List<NewsItem>, pagerState: PagerState, values: PaddingValues = PaddingValues(0.dp, 0.dp, 20.dp, 0.dp)) {
    // The page index always runs from 0 to dataList.size - 1, so indexing the list here cannot go
    // out of bounds.
    HorizontalPager(count = dataList.size, state = pagerState, contentPadding = values) { page ->
        val item = dataList[page];
        // This end padding adds a further 20 dp gap between neighbouring pages, on top of the
        // pager's content padding.
        Column(
            modifier = Modifier.padding(end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The image fills the 153 dp width inside a box at most 112 dp tall.
            Box(modifier = Modifier.width(153.dp).height(112.dp), contentAlignment = Alignment.TopStart) {
                // The skeleton drawable shows while item.foto loads, and the sample_video drawable
                // replaces it if the load fails. Crop scales the image to cover its bounds and
                // trims what overflows.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(item.foto).error(R.drawable.sample_video).build(),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(CornerSize(5.dp))),
                    placeholder = painterResource(R.drawable.skeleton),
                    contentScale = ContentScale.Crop
                )
            }
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = item.title,
                modifier = Modifier.fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
