/*
 * Draws a compact, rounded bar that names the next playlist video and its position in the
 * playlist, with an arrow to expand. The public composable turns the index and count into a
 * 1-based position and decides whether the playlist has ended. It then passes these to three
 * private pieces: a thumbnail with a play icon, a title and counter column, and the arrow. At the
 * end, the thumbnail is dropped and the playlist title replaces the video title. Both the whole
 * bar and the arrow call the same expand callback.
 */
package nbs.nucleo.android_tribun_player.playlist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.material3.ripple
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
import mobile.android.tribun.tribunkit.R as TribunKitR
import nbs.nucleo.android_tribun_player.R

@Composable
fun PlaylistVideoFloatingComponent(
    modifier: Modifier = Modifier,
    imageUrl: String,
    title: String,
    playlistTitle: String,
    currentPlayingPlaylistVideoIndex: Int,
    maxVideoCount: Int,
    onExpandClick: () -> Unit,
) {
    // 1-based order of the playing video, clamped to the playlist size
    val currentPlayingVideoOrder = remember(maxVideoCount, currentPlayingPlaylistVideoIndex) {
        // Index 1 with 10 videos gives 2; index 12 gives 13, then is clamped to 10; index -5 gives
        // 0. A negative maxVideoCount makes the range empty, and coerceIn then throws
        // IllegalArgumentException.
        val currentOrder = currentPlayingPlaylistVideoIndex + 1
        currentOrder.coerceIn(0, maxVideoCount)
    }
    // Only equality marks the end, so an over-range index that was clamped to the count also
    // counts as ended. With maxVideoCount 0 the order clamps to 0, so an empty playlist shows the
    // end state as "0/0".
    val isEndOfPlaylist = currentPlayingVideoOrder == maxVideoCount

    // The clip comes before clickable, so the press ripple stays inside the rounded corners.
    Row(
        modifier = modifier
            .clip(shape = RoundedCornerShape(10.dp))
            .background(color = Color(0xFFE6F4FF))
            .clickable(onClick = onExpandClick),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The thumbnail is shown only while a next video exists.
        if (!isEndOfPlaylist) {
            VideoThumbnailAndIcon(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .padding(vertical = 10.dp),
                imageUrl = imageUrl
            )
        }
        // weight(1f) gives the text all remaining width, so the arrow stays at the end. The extra
        // start padding applies only when the thumbnail is gone, because otherwise the thumbnail's
        // own start padding provides the gap.
        VideoTitleAndMetaData(
            modifier = Modifier
                .weight(weight = 1f)
                .padding(vertical = 8.dp)
                .then(if( isEndOfPlaylist) Modifier.padding(start = 8.dp) else Modifier),
            title = if (!isEndOfPlaylist) title else playlistTitle,
            currentPlayingVideoOrder = currentPlayingVideoOrder,
            maxVideoCount = maxVideoCount,
            isEndOfPlaylist = isEndOfPlaylist,
        )
        // The arrow has its own clickable, so a tap on it is handled there and not also by the
        // bar, and the callback runs once.
        ExpandButton(onExpandClick = onExpandClick)
    }
}

@Composable
private fun VideoThumbnailAndIcon(
    modifier: Modifier = Modifier,
    imageUrl: String
) {
    Box(modifier = modifier) {
        val context = LocalContext.current
        AsyncImage(
            model = remember(imageUrl, context) {
                ImageRequest.Builder(context)
                    .data(data = imageUrl)
                    .crossfade(enable = true)
                    .build()
            },
            contentDescription = null,
            modifier = Modifier
                .clip(shape = RoundedCornerShape(5.dp))
                .background(color = Color(0xFFCACCCF))
                .width(104.dp)
                .height(61.dp),
            error = painterResource(
                id = TribunKitR.drawable.broken
            ),
            contentScale = ContentScale.Crop
        )

        // The icon is declared after the image, so it draws on top, centered. Unspecified tint
        // keeps the drawable's own colours.
        Icon(
            painter = painterResource(id = R.drawable.ic_play_circle_filled),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .align(alignment = Alignment.Center),
            tint = Color.Unspecified
        )
    }
}

@Composable
private fun VideoTitleAndMetaData(
    modifier: Modifier = Modifier,
    title: String,
    currentPlayingVideoOrder: Int,
    maxVideoCount: Int,
    isEndOfPlaylist: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // "Next: " is used before the end, and "End of Playlist: " at the end. Long titles are cut
        // to two lines with an ellipsis.
        Text(
            text = if(!isEndOfPlaylist) "Next: ${title}" else "End of Playlist: ${title}",
            style = TextStyle(
                color = Color(0xFF52575C),
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                letterSpacing = 0.1.sp,
                lineHeight = 21.sp
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        // For example, order 2 of 10 shows as "2/10".
        Text(
            text = "$currentPlayingVideoOrder/$maxVideoCount",
            modifier = Modifier.padding(bottom = 5.dp),
            style = TextStyle(
                color = Color(0xFFA0A4A8),
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
                letterSpacing = 0.4.sp,
                lineHeight = 18.sp
            ),
            maxLines = 1
        )
    }
}

@Composable
private fun ExpandButton(onExpandClick: () -> Unit) {
    // The unbounded 20 dp ripple spreads past the 24 dp icon. The remembered interaction source
    // keeps the same instance across recompositions.
    Icon(
        painter = painterResource(id = R.drawable.ic_up),
        contentDescription = "Expand",
        modifier = Modifier
            .padding(end = 8.dp)
            .size(size = 24.dp)
            .clickable(interactionSource = remember {
                MutableInteractionSource()
            }, indication = ripple(
                bounded = false,
                radius = 20.dp
            ), onClick = onExpandClick),
        tint = Color.Unspecified
    )
}

@Composable
@Preview
private fun PlaylistVideoFloatingComponentPreview() {
    // Index 1 of 10 gives order 2, which is not the end. The preview therefore shows the
    // thumbnail, the "Next:" title and "2/10".
    PlaylistVideoFloatingComponent(
        imageUrl = "",
        title = "Kasus Ferdy Sambo Kronologi, Fakta, dan Kon...",
        playlistTitle = "",
        currentPlayingPlaylistVideoIndex = 1,
        maxVideoCount = 10,
        onExpandClick = {}
    )
}
