/*
 * Renders one video entry as a vertical card: a 16:9 cover image loaded asynchronously with a
 * centred play icon and an optional sponsored badge, then a title of up to two lines and a single
 * metadata line. The caller supplies the item and the tap handler, and a grey divider is emitted
 * after the card's column.
 */
package mobile.android.tribun.ui.screens.video.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.core.text.HtmlCompat

import coil.compose.AsyncImage
import coil.request.ImageRequest

import mobile.android.tribun.R
import mobile.android.tribun.model.nbsxtribunx.vod.Item
import mobile.android.tribun.shared.ui.theme.TribunColor
import mobile.android.tribun.tribunkit.components.BadgeAds

import mobile.android.tribun.shared.common.utils.formatRelativeTime

@Composable
fun VideoItemVertical(
    modifier: Modifier,
    onClick: () -> Unit = {},
    item: Item
) {

    // The caller's modifier is applied first, so its settings wrap everything below. White is
    // painted before the padding, so it fills the 8dp ring too. The clickable is placed after the
    // padding, so only the area inside that ring reacts to taps.
    Column(
        modifier = modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            )
        ) {
            // The height comes from the width after padding: a box 320dp wide is 180dp tall.
            // Children are stacked in order, so the play icon and the badge draw over the cover.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .aspectRatio(16f / 9f),
                contentAlignment = Alignment.Center
            ) {
                val context = LocalContext.current
                // The placeholder shows while the cover loads, and the broken drawable replaces it
                // if the load fails.
                val imageRequest = ImageRequest.Builder(context)
                    .data(item.cover?.url)
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.broken)
                    .build()

                // Crop fills the 16:9 box and cuts off whatever overflows. A null description
                // leaves the cover without a spoken label.
                AsyncImage(
                    model = imageRequest,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(5.dp)),
                    contentScale = ContentScale.Crop
                )

                // The icon is centred by the Box's contentAlignment because it sets no alignment
                // of its own.
                Image(
                    painter = painterResource(id = R.drawable.play_icon),
                    contentDescription = "play_icon",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(CornerSize(5.dp)))
                        .size(50.dp)
                )

                // isSponsored is nullable, so comparing with true treats null the same as false.
                // The badge's own align overrides the Box's centre alignment.
                if (item.isSponsored == true) {
                    BadgeAds(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 8.dp, end = 8.dp),
                    )
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The name is parsed as HTML so that tags and entities do not show as raw text.
                // toString then drops any styling spans, and a null name gives an empty title. The
                // explicit fontSize and fontWeight take precedence over the same values in the
                // bodyLarge style.
                Text(
                    text = HtmlCompat.fromHtml(item.name.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyLarge,
                )

                // Only parts that are present and non-empty are kept, so no dangling separators
                // appear. For example, category "News", totalViews "1.2K" and an empty publishedAt
                // give "News • 1.2K Ditonton". When every part is missing, the text is empty but
                // keeps its top padding.
                val metadata = buildList {
                    item.category?.name?.takeIf { it.isNotEmpty() }?.let { add(it) }
                    item.totalViews?.takeIf { it.isNotEmpty() }?.let { add("$it Ditonton") }
                    item.publishedAt?.takeIf { it.isNotEmpty() }
                        ?.let { add(formatRelativeTime(it)) }
                }.joinToString(" \u2022 ")

                Text(
                    text = metadata,
                    modifier = Modifier.padding(top = 8.dp),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(listOf(Font(R.font.inter))),
                        lineHeight = 18.sp,
                    )
                )
            }
        }
    }
    // This is a sibling of the outer Column, so it sits in the caller's layout, not inside the
    // padded white area.
    Divider(
        modifier = Modifier.fillMaxWidth(),
        color = TribunColor.borderGray
    )
}
