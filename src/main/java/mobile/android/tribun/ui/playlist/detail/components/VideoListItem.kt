/*
 * Draws one tappable video row for a playlist detail list: a cropped cover image with a play icon
 * centred on it, and beside it the title and a line with views and publish time. The thumbnail box
 * and the text column share a fixed 90dp height and split the row width 40/60 through their
 * weights. The whole row sends taps to the single onClick callback.
 */
package mobile.android.tribun.ui.playlist.detail.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import mobile.android.tribun.R
import mobile.android.tribun.tribun_me.utils.formatRelativeTime
import mobile.android.tribun.tribun_me.utils.getValueOrDashed
import nbs.nucleo.android_tribun_player.data.playlist.model.VideoItem

@Composable
fun VideoListItem(
    data: VideoItem,
    onClick: () -> Unit
) {
    // Because clickable comes after padding, the 16dp side and 8dp vertical margins lie outside
    // the tap area and only the inner content responds.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable(onClick = onClick)
            ) {
        Row(modifier = Modifier.fillMaxWidth().height(90.dp)) {

            // video thumbnail
            Box(
                modifier = Modifier
                    .height(90.dp)
                    .weight(0.4f)
                    .clip(RoundedCornerShape(5.dp))
            ){

                val context = LocalContext.current
                // The placeholder shows while loading, and the broken drawable shows if loading
                // fails; when cover or its url is null the request has no data, and Coil then
                // falls back to the error drawable since no fallback is set.
                val coverRequest = ImageRequest.Builder(context)
                    .data(data.cover?.url)
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.broken)
                    .build()
                // The grey background fills the box until the image draws; Crop fills the whole
                // box, and the parent's clip rounds its corners.
                AsyncImage(
                    model = coverRequest,
                    contentDescription = "Video Thumbnail",
                    modifier = Modifier
                        .background(Color(0xFFCACCCF))
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop
                )

                // A 40dp box centred on the thumbnail holds the 24dp play icon in its middle.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.Center)
                        .background(Color.Transparent, shape = CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.play_icon),
                        contentDescription = "Play",
                        modifier = Modifier.size(24.dp)
                    )
                }
            }

            // The 12dp start padding is taken out of this column's 60% share, so the text gets
            // slightly less than 60% of the row.
            Column(
                modifier = Modifier
                    .height(90.dp)
                    .padding(start = 12.dp)
                    .weight(0.6f)
            ) {
                // Long titles stop at two lines and end with an ellipsis.
                Text(
                    text = data.name.getValueOrDashed(),
                    style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 20.sp),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                // totalViews is printed unformatted, so 1200 shows as "1200 Ditonton • ". When
                // publishedAt is null the line ends with that bullet and nothing after it.
                Text(
                    text = "${data.totalViews} Ditonton • " +
                            "${data.publishedAt?.formatRelativeTime() ?: ""}",
                    style = TextStyle(color = Color.Gray, fontSize = 12.sp),
                    modifier = Modifier.padding(top = 6.dp),
                )
            }
        }
    }
}
