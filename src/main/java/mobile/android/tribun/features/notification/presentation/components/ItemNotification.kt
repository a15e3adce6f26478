/*
 * Renders one notification as a tappable list row: a text column on the left, a thumbnail card on
 * the right and a thin divider underneath. Everything it shows is read straight from the given
 * NotificationEntity. The item's read state sets the row background, and its content type decides
 * whether a play icon is drawn over the thumbnail. Taps anywhere on the row go to onClickDetail,
 * which does nothing by default.
 */
package mobile.android.tribun.features.notification.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import mobile.android.tribun.R
import mobile.android.tribun.domain.notification.model.NotificationContentType
import mobile.android.tribun.model.local.NotificationEntity
import mobile.android.tribun.shared.common.utils.formatRelativeTime
import mobile.android.tribun.shared.common.utils.toHtmlContent

@Composable
fun ItemNotification(
    item: NotificationEntity,
    onClickDetail: () -> Unit = {}
) {
    // Unread items get the tinted background and read items plain white, so the highlight changes
    // as soon as isRead flips on a recomposition.
    val backgroundNotificationColor = if (item.isRead) Color.White else Color(0xFFD9EFFF)

    // The background and click handler sit on this outer column, so the divider below the row also
    // shares the tint and responds to taps.
    Column(
        modifier = Modifier
            .background(backgroundNotificationColor)
            .clickable(onClick = onClickDetail)
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This is the only weighted child, so it takes whatever width the card leaves. For
            // example, a 360dp row minus 20dp of horizontal padding is 340dp; the card takes 35%
            // of that (119dp) and this column gets the remaining 221dp.
            Column(
                modifier = Modifier
                    .weight(0.6f)
                    .padding(end = 8.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // A null title becomes an empty string before toHtmlContent is applied. Long
                // titles are cut to three lines and end with an ellipsis.
                Text(
                    text = item.title.orEmpty().toHtmlContent(),
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(modifier = Modifier.height(10.dp))
                // Puts kanal and the formatRelativeTime result of the date on one line, with a
                // bullet and double spaces between them.
                Text(
                    text = "${item.kanal}  •  ${formatRelativeTime(item.date)}",
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The aspect ratio fixes the card height from its width; a 119dp-wide card becomes
            // about 79dp tall. The vertical padding is applied inside that size.
            Card(
                modifier = Modifier
                    .fillMaxWidth(0.35f)
                    .aspectRatio(1.5f)
                    .padding(vertical = 5.dp)
                    .clip(RoundedCornerShape(12.dp))
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // While loading, the image shows the placeholder drawable. If loading fails,
                    // it shows the broken drawable, which is set both on the request and on the
                    // composable. Crop fills the card without letterboxing.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(item.imageUrl)
                            .error(R.drawable.broken)
                            .crossfade(true)
                            .placeholder(R.drawable.img_placeholder)
                            .build(),
                        contentDescription = null,
                        modifier=Modifier.fillMaxSize(),
                        error = painterResource(R.drawable.broken),
                        contentScale = ContentScale.Crop
                    )
                    // Tampilkan play_icon jika VIDEO
                    if (item.contentType == NotificationContentType.VIDEO) {
                        // This icon is declared after the image in the centered Box, so it is
                        // drawn on top of the thumbnail.
                        Image(
                            painter = painterResource(R.drawable.play_icon),
                            contentDescription = "play_icon",
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(CornerSize(5.dp)))
                                .padding(top = 10.dp)
                                .size(40.dp)
                        )
                    }
                }
            }
        }
        // Draws a half-dp gray separator under every item, including read ones.
        Divider(
            thickness = 0.5.dp,
            color = Color.Gray
        )
    }
}
