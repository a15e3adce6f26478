/*
 * Renders one bookmarked video as a tappable card, followed by a full-width divider. The card
 * holds a thumbnail with a play icon drawn over it, a title row with an options button, and a line
 * with the section and relative publish time. Tapping the card stores the item in
 * BookmarkRepository.selectedVideo and then navigates to a detail route built from the item's id,
 * YouTube id and live flag. The options button only passes the item's id to onClickOption and
 * leaves the action to the caller.
 */
package mobile.android.tribun.ui.screens.bookmark.components

import android.util.Log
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
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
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
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.model.ItemVideo
import mobile.android.tribun.repositories.BookmarkRepository
import mobile.android.tribun.ui.theme.BlackSubtitle as blackSubtitle
import mobile.android.tribun.ui.theme.BorderGray as borderGray
import mobile.android.tribun.utils.Util

/**
 * onClickOption defaults to a no-op, so callers that show no options menu can leave it out.
 */
@Composable
fun ItemBookmarkVideo(
    appState: DorvanoAppState,
    item: ItemVideo,
    onClickOption: (id: Int) -> Unit = {}
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()) {

        // selectedVideo is assigned before navigating, so the repository already holds the item
        // when the detail destination reads it. A null isLive becomes false, and a null id or
        // youtubeId is written into the route as the text "null". For example, id 12, youtubeId
        // "abc" and isLive null give "DETAIL_VIDEO?id=12&idYoutube=abc&isLive=false".
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            onClick = {
                BookmarkRepository.selectedVideo = item

                val id = item.id
                val youtubeId = item.youtubeId
                val isLive = item.isLive?: false
                val route = "DETAIL_VIDEO?id=${id}&idYoutube=${youtubeId}&isLive=${isLive}"
                Log.d("TAG", "ItemBookmarkVideo: "+route)
                appState.navigateWithStack(route)

            },
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {

            // Children of a Box are stacked in order, so the play icon declared second is drawn
            // over the 250dp thumbnail.
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center // <- center both horizontally & vertically
            ) {
                // Background image
                Image(
                    painter = rememberAsyncImagePainter(item.foto),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(250.dp)
                        .clip(shape = RoundedCornerShape(5.dp)),
                    contentScale = ContentScale.FillBounds
                )

                // The clip comes before the padding and size in the modifier chain, so it applies
                // to the icon's outer bounds.
                Image(
                    painter = painterResource(id = R.drawable.play_icon), // <- center play icon
                    contentDescription = "play_icon",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(shape = RoundedCornerShape(CornerSize(5.dp)))
                        .padding(top = 10.dp)
                        .size(40.dp)
                )

            }

            Spacer(modifier = Modifier.height(5.dp))

            // The title takes 90% of the row width and the options icon fills the rest, with
            // SpaceBetween pushing the icon to the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {

                // A null title shows as empty text instead of failing.
                val title = item.title ?: ""
                Box(
                    modifier = Modifier.fillMaxWidth(0.9f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Long titles are cut to two lines and end with an ellipsis.
                    Text(
                        text = title,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }


                // item.id must be non-null when the icon is tapped, because the !! throws a
                // NullPointerException inside the click handler otherwise.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 5.dp)
                        .fillMaxHeight()
                        .clickable { onClickOption.invoke(item.id!!) },
                    contentAlignment = Alignment.TopStart
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.more_vert),
                        contentDescription = "More options",
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .size(20.dp),
                        tint = Color.Black
                    )
                }


            }
            Spacer(modifier = Modifier.height(5.dp))


            val sectionTitle = item.sectionTitle ?: ""
            // publishDate is read with !!, so a null date throws during composition and the card
            // is not shown.
            val timeAgo = Util.formatTimeAgo(item.publishDate!!)
            // The section and time are separated by a bullet with two spaces on each side. A null
            // section title leaves only the separator in front of the time.
            val sectionDate = "$sectionTitle  •  $timeAgo"

            Text(
                text = sectionDate,
                color = blackSubtitle,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                style = MaterialTheme.typography.bodySmall
            )

            Spacer(modifier = Modifier.height(10.dp))

        }

        // The divider sits outside the padded Card, so it spans the full width and separates this
        // entry from the next one.
        Divider(color = borderGray)

    }
}
