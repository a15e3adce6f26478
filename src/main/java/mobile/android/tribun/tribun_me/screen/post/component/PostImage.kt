/*
 * Renders a clickable, cropped image tile that loads its URI through the caller's Coil
 * ImageLoader, with the memory cache keyed by that URI. Selection state picks one of three looks:
 * a non-null selectedNumber adds a green border and a centered numbered badge; otherwise isDimmed
 * covers the tile with a dark overlay; otherwise the image shows alone.
 */
package mobile.android.tribun.tribun_me.screen.post.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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

@Composable
fun PostImage(
    modifier: Modifier = Modifier,
    imageUri: String,
    isDimmed: Boolean,
    imageLoader: ImageLoader,
    onClick: () -> Unit,
    selectedNumber: Int? = null,
) {
    val primaryColor = Color(0xFF00C846)

    // Оптимизация: используем ImageRequest с кэшированием
    val context = LocalContext.current
    // Keyed on imageUri, the request is rebuilt only when the URI changes, so recompositions from
    // selection changes reuse it. Tiles sharing a URI and loader share one memory-cache entry.
    val imageRequest = remember(imageUri) {
        ImageRequest.Builder(context)
            .data(imageUri)
            .memoryCacheKey(imageUri)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .build()
    }

    Box(
        modifier = modifier
            .clickable { onClick() }
            .then(if (selectedNumber == null) Modifier else Modifier.border((2).dp, color = primaryColor)),
        contentAlignment = Alignment.TopStart
    ) {
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            imageLoader = imageLoader
        )

        // Because of the else-if, a selected tile is never dimmed, even when isDimmed is true.
        if (selectedNumber != null) {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(primaryColor, CircleShape)
                    .align(Alignment.Center),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = selectedNumber.toString(),
                    color = Color.White,
                    fontSize = 19.sp,
                    lineHeight = 29.sp,
                    fontWeight = FontWeight.W700
                )
            }
        } else if (isDimmed) {
            // The overlay is drawn after the image, so it covers it at 80 percent opacity.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFF25282B).copy(alpha = 0.80f))
            )
        }
    }
}
