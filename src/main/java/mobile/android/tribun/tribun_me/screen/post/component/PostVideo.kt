/*
 * Draws one tappable video tile: a thumbnail that Coil loads from the video URI through the
 * caller's ImageLoader, with a duration badge at the bottom-left and one optional top layer. A
 * non-null selectedNumber adds an accent border and a centered numbered circle. Otherwise,
 * isDimmed adds a dark overlay. Box children stack in declaration order, so later layers paint
 * over earlier ones.
 */
package mobile.android.tribun.tribun_me.screen.post.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest

/**
 * The caller's modifier sets the tile's size, because the thumbnail and overlay only fill whatever
 * bounds the outer Box gets.
 */
@Composable
fun PostVideo(
    modifier: Modifier,
    videoUri: String,
    duration: String,
    isDimmed: Boolean,
    imageLoader: ImageLoader,
    onClick: () -> Unit,
    selectedNumber: Int? = null
) {
    val color = remember { Color(0xFF00C846) }

    val context = LocalContext.current

    // The request is keyed on videoUri, so it is rebuilt only when the URI changes. Using the URI
    // as the disk cache key lets the same video reuse its cached image.
    val thumbnailRequest = remember(videoUri) {
        ImageRequest.Builder(context)
            .data(videoUri)
            .diskCacheKey(videoUri)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build()
    }

    // When nothing is selected, the empty Modifier leaves the chain unchanged, so no border is
    // drawn.
    Box(
        modifier = modifier
            .clickable(onClick = onClick)
            .then(if (selectedNumber != null) Modifier.border(2.dp, color) else Modifier),
        contentAlignment = Alignment.TopStart
    ) {
        // FillBounds stretches the image to the tile's exact bounds and ignores its aspect ratio.
        AsyncImage(
            model = thumbnailRequest,
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        Box(
            modifier = Modifier
                .padding(start = 8.dp, bottom = 8.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(Color(0xFF25282B))
                .align(Alignment.BottomStart),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = duration,
                modifier = Modifier.padding(vertical = 2.dp, horizontal = 8.dp),
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp
            )
        }

        // Selection takes priority over dimming. For example, selectedNumber = 3 with isDimmed =
        // true shows the circle "3" and no overlay.
        if (selectedNumber != null) {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(color, CircleShape)
                    .align(Alignment.Center),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = selectedNumber.toString(),
                    color = Color.White,
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 29.sp,
                )
            }
        } else if (isDimmed) {
            // This overlay is the last child, so it covers both the thumbnail and the duration
            // badge.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFF25282B).copy(alpha = 0.8f))
            )
        }
    }
}
