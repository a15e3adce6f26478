/*
 * Renders one notification as a tappable row, with a text column on the left and a fixed-width
 * image card on the right. The background tints only unread items that are not promotions. The
 * line under the title shows either a promotion icon or the capitalised kanal, then the relative
 * time. Coil loads the image asynchronously, and video-like content types get a play icon centred
 * over it.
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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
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
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import mobile.android.tribun.R
import mobile.android.tribun.domain.notification.model.NotificationContentType
import mobile.android.tribun.model.local.NotificationEntity
import mobile.android.tribun.shared.common.utils.formatRelativeTime
import mobile.android.tribun.shared.common.utils.toHtmlContent
import mobile.android.tribun.shared.common.utils.toSafeImageUrl

/**
 * Draws the entire row from the fields of a single NotificationEntity. Taps are passed to
 * onClickDetail, which does nothing by default.
 */
@Composable
fun ItemCarouselNotification(
    item: NotificationEntity,
    onClickDetail: () -> Unit = {}
) {
    // PROMOTIONS is a group of content types tested with contains. The result sets the background,
    // the leading icon and the format of the meta line.
    val isPromotion = NotificationContentType.PROMOTIONS.contains(item.contentType)

    // Promotion is checked before isRead, so a promotion stays white whether it has been read or
    // not. Only an unread item that is not a promotion gets the light blue tint.
    val backgroundColor = when {
        isPromotion -> Color.White
        item.isRead -> Color.White
        else -> Color(0xFFD9EFFF)
    }

    // clickable comes before padding in the chain, so the padded margin is also part of the tap
    // area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .clickable { onClickDetail() }
            .padding(horizontal = 10.dp, vertical = 8.dp)
    ) {

        // spacedBy keeps 10dp between the weighted text column and the image card. The weight lets
        // the text take whatever width the 110dp card leaves.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {

            // ================= TEXT SECTION =================
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title may hold HTML, so it is converted with toHtmlContent first. Long
                // titles are cut at three lines with an ellipsis.
                Text(
                    text = item.title.toHtmlContent(),
                    lineHeight = 20.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontWeight = FontWeight.Bold
                    ),
                )
                // Sets a fixed 12dp gap between the title and the meta row.
                Spacer(Modifier.height(12.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon and its 5dp spacer appear only for promotions. Other items start
                    // the meta row directly with text.
                    if (isPromotion) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_notif_promotions),
                            contentDescription = "promotion",
                            modifier = Modifier.size(16.dp)
                        )
                        Spacer(Modifier.width(5.dp))
                    }
                    Text(
                        text = buildString {
                            // A null or blank kanal appends nothing, so the line holds only the
                            // time. For example, kanal "sport" becomes "Sport  •  " followed by
                            // the relative time.
                            if (!isPromotion) {
                                item.kanal
                                    ?.takeIf { it.isNotBlank() }
                                    ?.replaceFirstChar { it.uppercaseChar() }
                                    ?.let { append("$it  •  ") }
                            } else {
                                // Promotions ignore kanal. They get a short bullet that follows
                                // the promotion icon.
                                append("• ")
                            }
                            // The time from formatRelativeTime is always appended last, whatever
                            // the content type.
                            append(formatRelativeTime(item.date))
                        },
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }

            // ================= IMAGE SECTION =================
            Card(
                modifier = Modifier
                    .width(110.dp)
                    .aspectRatio(1.35f),
                shape = RoundedCornerShape(12.dp)
            ) {

                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // toSafeImageUrl runs only when imageUrl is non-null. The placeholder shows
                    // while loading and the broken drawable on failure. Crop fills the card's 1.35
                    // aspect ratio without letterboxing.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(item.imageUrl?.toSafeImageUrl())
                            .crossfade(true)
                            .error(R.drawable.broken)
                            .placeholder(R.drawable.img_placeholder)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )

                    // Play icon overlay
                    if (item.contentType in listOf(
                            NotificationContentType.VIDEO,
                            NotificationContentType.LIVE,
                            NotificationContentType.SHORT
                        )
                    ) {
                        // Appears only for VIDEO, LIVE and SHORT content types. The surrounding
                        // Box centres it over the image.
                        Image(
                            painter = painterResource(R.drawable.play_icon),
                            contentDescription = "play_icon",
                            modifier = Modifier
                                .size(40.dp)
                                .clip(RoundedCornerShape(5.dp)),
                        )
                    }
                }
            }
        }
    }
}
