/*
 * Renders one video entry as a fixed 160dp-wide tappable card. The card shows a 3:4 cover image
 * with a centred play icon, adds an ads badge for sponsored items, and puts a title of at most two
 * lines underneath. It reads only the item's cover URL, sponsorship flag and name, and reports
 * taps through onClick.
 */
package mobile.android.tribun.ui.screens.video.widgets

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
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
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
fun VideoItemPortrait(
    item: Item,
    onClick : () -> Unit = {},
) {
    // Width-to-height ratio. With 160dp minus 2×4dp of padding, the box is 152dp wide and about
    // 202.7dp tall (152 / 0.75).
    val imgRatio = 0.75f
    // Used both for the badge's inset from the corner and for the gaps above and below the title.
    val space = 8
    // Applied to the column and again to the title, so the title text sits 8dp in from the card
    // edge.
    val padding = 4

    // clickable comes after padding, so the 4dp side strips are not part of the tap area.
    Column(
        modifier = Modifier
            .width(160.dp)
            .padding(horizontal = padding.dp)
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // Children stack in order, so the play icon draws over the cover and the badge draws over
        // both.
        Box(
            modifier = Modifier
                .aspectRatio(ratio = imgRatio)
                .fillMaxWidth()
                .background(Color.Transparent, shape = RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.Center
        ) {
            // Crop fills the 3:4 frame and cuts off overflow, and the clip rounds the corners by
            // 5dp.
            Image(
                painter = rememberSafeAsyncImagePainter(model = item.cover?.url),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(5.dp)),
                contentScale = ContentScale.Crop
            )
            Image(
                painter = painterResource(id = R.drawable.play_icon),
                contentDescription = "play_icon",
                modifier = Modifier.size(40.dp)
            )
            // isSponsored is nullable; comparing with true treats null as not sponsored.
            if (item.isSponsored == true){
                BadgeAds(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = space.dp, end = space.dp)
                )
            }
        }

        // Below this gap, the title renders the name through toHtmlContent and shows "No Title"
        // only when name is null.
        Spacer(modifier = Modifier.height(space.dp))

        // TITLE
        Text(
            text = item.name
                ?.let { html ->
                    html.toHtmlContent()
                }
                ?: "No Title",
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            modifier = Modifier
                .padding(horizontal = padding.dp),
        )

        // Bottom gap, which keeps spacing under the title inside the card's own bounds.
        Spacer(modifier = Modifier.height(space.dp))
    }
}
