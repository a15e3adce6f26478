/*
 * Renders one video entry as a vertical card: a 16:9 cover thumbnail with a centered play icon,
 * plus an ad badge when sponsored, then a bold title and a metadata line. The public composable
 * wraps the card in a tappable white column and adds a gray divider after it. ColumnContent lays
 * out the thumbnail box and the text, and hands the image layers to BoxContent. No state is
 * remembered; every value is read from the Item on each recomposition.
 */
package mobile.android.tribun.ui.screens.video.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import mobile.android.tribun.R
import mobile.android.tribun.model.nbsxtribunx.live.Item
import mobile.android.tribun.shared.ui.theme.TribunColor
import mobile.android.tribun.tribunkit.components.BadgeAds
import mobile.android.tribun.shared.common.utils.formatRelativeTime

/**
 * onClick defaults to a no-op, so the card is still clickable when no handler is given.
 */
@Composable
fun VideoRewatchItemVertical(
    modifier: Modifier,
    onClick: () -> Unit = {},
    item: Item
) {
    // Because clickable comes after padding, only the area inside the 8dp padding takes taps; the
    // white padding band around it does not.
    Column(
        modifier =
            modifier
                .background(Color.White)
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Card dengan Thumbnail dan Detail
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            ColumnContent(item = item)
        }
    }
    // The divider sits outside the Column, so it is neither padded nor clickable and goes into
    // whatever layout the caller places this composable in.
    Divider(modifier = Modifier.fillMaxWidth(), color = TribunColor.borderGray)
}

@Composable
private fun ColumnScope.ColumnContent(item: Item) {
    // aspectRatio is applied after the padding, so the height comes from the width left after
    // padding: for a 360dp width, 360 - 16 = 344dp wide and 344 × 9 / 16 = 193.5dp tall.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .aspectRatio(16f / 9f),
        contentAlignment = Alignment.Center
    ) {
        BoxContent(item)
    }
    
    // Title & Category
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        // Title
        Text(
            text = item.name.toString(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodyLarge
        )
        
        // Category, views & publish time
        val items = mutableListOf<String>()
        // Each part is added only when it is non-null and non-empty.
        item.category?.name?.takeIf { it.isNotEmpty() }?.let { items.add(it) }
        item.totalViews?.takeIf { it.isNotEmpty() }?.let { items.add("$it Ditonton") }
        item.publishedAt?.takeIf { it.isNotEmpty() }?.let {
            items.add(formatRelativeTime(it))
        }
        
        // For example, category "News", views "1200" and an empty publishedAt give "News • 1200
        // Ditonton". When all three are missing the text is empty, but its 8dp top padding still
        // takes up space.
        val joinedText = items.joinToString(" • ")
        
        Text(
            text = joinedText,
            modifier = Modifier.padding(top = 8.dp),
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(R.font.inter)),
                lineHeight = 18.sp
            )
        )
    }
}

@Composable
private fun BoxScope.BoxContent(item: Item) {
    val context = LocalContext.current
    // The placeholder drawable shows while the cover loads, and the broken drawable shows if
    // loading fails.
    val imageRequest = ImageRequest.Builder(context)
        .data(item.cover?.url)
        .placeholder(R.drawable.img_placeholder)
        .error(R.drawable.broken)
        .build()
    AsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(5.dp)),
        contentScale = ContentScale.Crop
    )
    // Icon
    Image(
        painter = painterResource(R.drawable.play_icon),
        contentDescription = "play_icon",
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(CornerSize(5.dp)))
                .size(50.dp)
    )
    // A null isSponsored counts as not sponsored. The badge is drawn last, so it sits above the
    // image, inset 8dp from the top-end corner.
    if (item.isSponsored == true) {
        BadgeAds(
            modifier = Modifier.align(Alignment.TopEnd).padding(top = 8.dp, end = 8.dp)
        )
    }
}
