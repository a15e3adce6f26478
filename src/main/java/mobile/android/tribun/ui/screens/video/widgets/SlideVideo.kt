/*
 * Renders a horizontally swipeable row of video cards, one page per VideoItem, each showing the
 * item's thumbnail with a play icon over it and its title below. The paging position lives in the
 * caller's PagerState, and the page count comes from the list size.
 */
package mobile.android.tribun.ui.screens.video.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState

import mobile.android.tribun.R
import mobile.android.tribun.model.VideoItem
import mobile.android.tribun.shared.common.utils.toHtmlContent
import mobile.android.tribun.shared.ui.graphics.rememberSafeAsyncImagePainter

/**
 * The default contentPadding adds 20dp only on the end side, so the following page stays partly
 * visible at the right edge.
 */
@Composable
fun SlideVideo(
    dataList: List<VideoItem>,
    pagerState: PagerState,
    values: PaddingValues = PaddingValues(0.dp, 0.dp, 20.dp, 0.dp),
) {
    // Count equals dataList.size, so each position passed to the page lambda is a valid index, and
    // an empty list yields no pages.
    HorizontalPager(
        count = dataList.size,
        state = pagerState,
        contentPadding = values,
    ) { position ->
        val viewData = dataList[position]
        // The extra 20dp end padding inside each page leaves a gap between one page's content and
        // the next.
        Column(
            modifier = Modifier.padding(0.dp, 0.dp, 20.dp, 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Box takes its size from the full-width card, and Center places the play icon
            // over the middle of the thumbnail.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                Card(modifier = Modifier.fillMaxWidth()) {
                    // The thumbnail fills the card width at a fixed 200dp height. Crop fills that
                    // box without distortion.
                    Image(
                        painter =
                            rememberSafeAsyncImagePainter(
                                model = viewData.thumb,
                            ),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .height(200.dp)
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(5.dp)),
                        contentScale = ContentScale.Crop,
                    )
                }
                // Padding comes before size, so the element is 50dp tall with the 40dp icon in its
                // lower part; centered in the Box, the icon ends up 5dp below the thumbnail's
                // middle.
                Image(
                    painter = painterResource(R.drawable.play_icon),
                    contentDescription = "play_icon",
                    modifier =
                        Modifier
                            .clip(RoundedCornerShape(CornerSize(5.dp)))
                            .padding(top = 10.dp)
                            .size(40.dp),
                )
            }
            Spacer(modifier = Modifier.height(5.dp))
            // The title is passed through toHtmlContent before display and cut to two lines with
            // an ellipsis; the explicit size and weight take precedence over those in bodyMedium.
            Text(
                text = viewData.title.toHtmlContent(),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
