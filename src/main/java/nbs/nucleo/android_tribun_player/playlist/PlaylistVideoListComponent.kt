/*
 * Renders one playlist entry as a tappable row, with a thumbnail on the left and the title and
 * metadata on the right. The public composable takes only ready-made strings and a playing flag.
 * It passes the flag to the row background and to the thumbnail, so the entry that is playing gets
 * a tinted background and no play icon, while every other entry shows the icon. All state stays
 * with the caller, and taps are reported only through onClick.
 */
package nbs.nucleo.android_tribun_player.playlist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import nbs.nucleo.android_tribun_player.R

/**
 * viewCount and lastWatchDate are shown as given, so the caller must format them first; an empty
 * lastWatchDate hides the date part of the subtitle.
 */
@Composable
fun PlaylistVideoComponent(
    modifier: Modifier = Modifier,
    imageUrl: String,
    title: String,
    viewCount: String,
    lastWatchDate: String,
    isPlaying: Boolean,
    onClick: () -> Unit
) {

    // Modifiers apply from the outside in. The background comes before padding, so the tint covers
    // the padded area too. clickable comes after padding, so taps land only inside the 16dp and
    // 8dp inset.
    Row(
        modifier = modifier
            .background(if (isPlaying) Color(0xFFE6F4FF) else Color.Transparent)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {

        // The Row lays out unweighted children in order, so the fixed 136dp thumbnail comes first
        // and the text column gets the width left after the 12dp gap.
        VideoThumbnailAndIcon(
            imageUrl = imageUrl,
            isPlaying = isPlaying
        )

        VideoTitleAndMetaData(
            title = title,
            viewCount = viewCount,
            lastWatchDate = lastWatchDate
        )

    }
}

@Composable
private fun VideoThumbnailAndIcon(
    modifier: Modifier = Modifier,
    imageUrl: String,
    isPlaying: Boolean
) {

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        val context = LocalContext.current
        // The request is keyed on imageUrl, so it is rebuilt and reloaded only when the URL
        // changes, not on every recomposition such as a change to isPlaying.
        val model = remember(imageUrl) {
            ImageRequest.Builder(context)
                .data(imageUrl)
                .crossfade(true)
                .build()
        }
        // clip runs before background, so the grey placeholder is rounded as well. Crop fills the
        // 136x80 box. The error painter is shown when loading fails, as it does for the empty URL
        // in the preview.
        AsyncImage(
            model = model,
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .background(Color(0xFFCACCCF))
                .width(136.dp)
                .height(80.dp),
            error = painterResource(mobile.android.tribun.tribunkit.R.drawable.broken),
            contentScale = ContentScale.Crop,
        )

        // The icon is centred over the thumbnail only for entries that are not playing.
        // Color.Unspecified keeps the drawable's own colours.
        if (!isPlaying) {
            Icon(
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.Center),
                painter = painterResource(R.drawable.ic_play_circle_filled),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }

    }

}

@Composable
private fun VideoTitleAndMetaData(
    modifier: Modifier = Modifier,
    title: String,
    viewCount: String,
    lastWatchDate: String,
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = TextStyle(
                color = Color(0xFF25282B),
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                letterSpacing = 0.1.sp,
                lineHeight = 21.sp
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        // For example, viewCount "240" with lastWatchDate "100 hari lalu" gives "240 Ditonton  •
        // 100 hari lalu". An empty date leaves just "240 Ditonton".
        var subtitle = "$viewCount Ditonton"
        if (!lastWatchDate.isEmpty()) {
            subtitle += "  •  $lastWatchDate";
        }

        Text(
            text = subtitle,
            style = TextStyle(
                color = Color(0xFF52575C),
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                letterSpacing = 0.4.sp,
                lineHeight = 18.sp
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

    }


}

/**
 * The preview shows an entry that is not playing, so the play icon and the error image are both
 * visible.
 */
@Preview
@Composable
private fun PlaylistVideoComponentPreview() {

    PlaylistVideoComponent(
        modifier = Modifier,
        imageUrl = "",
        title = "Sidang Ferdy Sambo: Kesaksian & Bukti yang Mencengangkan",
        viewCount = "240",
        lastWatchDate = "100 hari lalu",
        isPlaying = false,
        {}
    )
}
