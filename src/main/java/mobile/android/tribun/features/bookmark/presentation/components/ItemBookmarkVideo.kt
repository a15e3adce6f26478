/*
 * Renders one bookmarked video as a white card with a divider below it. The card holds a cover
 * image, an optional play badge, a title of at most two lines with an options icon, and a subtitle
 * line. The item's isFromPlaylist flag chooses between two layouts. Playlist entries get no play
 * badge and show the section with the formatted view count. Other entries get the badge and show
 * the section with a relative publish time. Taps go back to the caller: the card passes the flag
 * to onNavigate, and the options icon passes the item's xid to onClickOption.
 */
package mobile.android.tribun.features.bookmark.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.core.domain.model.VideoDetailData
import mobile.android.tribun.shared.common.utils.formatViews
import mobile.android.tribun.shared.common.utils.toHtmlContent
import mobile.android.tribun.shared.ui.graphics.rememberSafeAsyncImagePainter
import mobile.android.tribun.shared.ui.theme.BlackSubtitle as blackSubtitle
import mobile.android.tribun.shared.ui.theme.BorderGray as borderGray
import mobile.android.tribun.tribunkit.helper.Util
import mobile.android.tribun.ui.playlist.detail.NavigationPlaylistData

@Composable
fun ItemBookmarkVideo(
    appState: DorvanoAppState,
    item: VideoDetailData,
    onClickOption: (String) -> Unit = {},
    onNavigate: (Boolean) -> Unit = {},
    populateFromPlaylist: NavigationPlaylistData?
) {
    // A totalView that is not a whole number, or is too large for an Int, becomes 0 before
    // formatting, so "12a" is formatted as formatViews(0). remember has no keys, so the formatted
    // text is computed once per call site and kept across recompositions.
    val totalView = remember {
        formatViews(item.totalView.toIntOrNull() ?: 0)
    }

    // The divider sits in this Column rather than in the Card, so it spans the full width outside
    // the card's 10dp horizontal padding.
    Column(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
        // Tapping anywhere on the card sends isFromPlaylist to onNavigate, which lets the caller
        // pick the destination.
        Card(
            onClick = {
                onNavigate(item.isFromPlaylist)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            // One value is used for three things: the cover's corner radius, the options icon's
            // horizontal padding, and the gap above the subtitle.
            val cardsRadius: Dp = 5.dp

            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                val painter = rememberSafeAsyncImagePainter(model = item.cover)
                // The cover is always drawn 250dp tall and full width with FillBounds, so it is
                // stretched to fit and its aspect ratio is not kept.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(250.dp)
                        .clip(RoundedCornerShape(cardsRadius)),
                    contentScale = ContentScale.FillBounds,
                )
                // The badge is shown only for non-playlist items. Because the Box centers its
                // children, the badge is drawn over the middle of the cover. The 10dp top padding
                // is applied before size(40.dp), so it comes out of that 40dp box.
                if (!item.isFromPlaylist) {
                    Image(
                        painter = painterResource(R.drawable.play_icon),
                        contentDescription = "play_icon",
                        modifier = Modifier.fillMaxWidth()
                            .clip(RoundedCornerShape(CornerSize(cardsRadius)))
                            .padding(top = 10.dp)
                            .size(40.dp),
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // LEFT: Title — takes most of the width, at most two lines
                Box(modifier = Modifier.fillMaxWidth(0.9f), contentAlignment = Alignment.TopStart) {
                    // A null title shows as empty text. A non-null title first goes through
                    // toHtmlContent.
                    val title = item.title?.toHtmlContent() ?: ""
                    Text(
                        text = title,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // RIGHT: More options button
                Box(
                    modifier = Modifier
                        .padding(horizontal = cardsRadius)
                        .fillMaxHeight()
                        .clickable {
                            // The whole Box is the touch target, and it fills the row's height, so
                            // it is more than the 20dp icon.
                            onClickOption(item.xid)
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    Icon(
                        painter = painterResource(R.drawable.more_vert),
                        contentDescription = "More options",
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .size(20.dp),
                        tint = Color.Black
                    )
                }
            }

            Spacer(modifier = Modifier.height(cardsRadius))

            // Playlist items show the view count computed above instead of a publish time.
            if (item.isFromPlaylist) {
                Text(
                    text = "${item.section ?: ""}  •  $totalView",
                    color = blackSubtitle,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    style = MaterialTheme.typography.bodySmall
                )
            } else {

                // This branch needs publishedAt to be non-null. A null section leaves the text
                // starting with the separator, for example "  •  " followed by the formatted time.
                Text(
                    text = (item.section ?: "") + "  •  ${Util.formatTimeAgo(item.publishedAt!!)}",
                    color = blackSubtitle,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // This spacing is inside the card, so the card's white background extends below the
            // subtitle before the divider.
            Spacer(modifier = Modifier.height(10.dp))
        }
        // The divider uses the theme's BorderGray to separate this item from the next one in the
        // list.
        HorizontalDivider(
            color = borderGray,
        )
    }
}
