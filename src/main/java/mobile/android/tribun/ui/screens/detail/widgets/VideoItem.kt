/*
 * Renders one video entry as a card 190dp wide: a 3:4 cover image with a centred play icon and an
 * optional ad badge, followed by a bold title of up to two lines. The caller supplies the Item and
 * a click callback, and the card holds no state of its own. A click reaches the callback only when
 * the item has an xid.
 */
package mobile.android.tribun.ui.screens.detail.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import mobile.android.tribun.R
import mobile.android.tribun.model.nbsxtribunx.vod.Item
import mobile.android.tribun.shared.common.utils.toHtmlContent
import mobile.android.tribun.shared.ui.graphics.rememberSafeAsyncImagePainter
import mobile.android.tribun.tribunkit.components.BadgeAds

@Composable
fun VideoItem(
    modifier: Modifier = Modifier,
    item: Item,
    onClickThumbnail: () -> Unit = {},
) {
    // The caller's modifier comes first, so the fixed width, padding and click handler are added
    // after it. The whole column, cover and title alike, is the click target, and a null xid drops
    // the click without any feedback.
    Column(
        modifier = modifier
            .width(190.dp)
            .padding(horizontal = 4.dp)
            .clickable(
                onClick = {
                    item.xid?.let { _ ->
                        onClickThumbnail()
                    }
                },
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With 4dp of padding on each side, the box is 182dp wide, and the 3:4 ratio makes it
        // about 243dp tall (182 × 4 / 3). The transparent background draws nothing, and its 10dp
        // shape does not clip the children.
        Box(
            modifier =
                Modifier
                    .aspectRatio(3f / 4f)
                    .fillMaxWidth()
                    .background(
                        color = Color.Transparent,
                        shape = RoundedCornerShape(10.dp),
                    ),
            contentAlignment = Alignment.Center,
        ) {
            // The cover fills the box and is cropped to keep its proportions, with its own 5dp
            // corner clip; a null cover url is passed straight to rememberSafeAsyncImagePainter.
            Image(
                painter = rememberSafeAsyncImagePainter(item.cover?.url),
                contentDescription = null,
                modifier =
                    Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(5.dp)),
                contentScale = ContentScale.Crop,
            )
            // This is drawn after the cover, so it sits on top of it, and the Box's centre
            // alignment places it in the middle.
            Image(
                painter = painterResource(R.drawable.play_icon),
                contentDescription = "play_icon",
                modifier = Modifier.size(40.dp),
            )
            // Only an explicit true shows the badge; null or false hide it. It is drawn last, so
            // it lies over both images at the top-right corner.
            if (item.isSponsored == true) {
                BadgeAds(
                    modifier =
                        Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 8.dp, end = 8.dp),
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // A null name shows the literal "No Title"; otherwise the name goes through toHtmlContent
        // and is cut with an ellipsis after two lines.
        Text(
            text = item.name?.toHtmlContent() ?: "No Title",
            modifier = Modifier.padding(horizontal = 4.dp),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
