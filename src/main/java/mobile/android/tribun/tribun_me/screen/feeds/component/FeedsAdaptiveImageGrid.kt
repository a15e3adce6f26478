/*
 * Lays out a post's media as a grid whose shape depends on how many items there are. One item
 * fills a 343dp-tall row, two sit side by side at 200dp, and three put one tall item on the left
 * with two stacked on the right. Any other count, including zero, becomes a two-column grid of
 * 100dp cells. Every cell is drawn by ImageGridItem, which either loads the URL as an image or
 * loads a cached video thumbnail with a play icon on top. Clicks report the item's position in the
 * original list through onImageClick.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.error
import java.io.File
import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.data.response.feeds.Media
import mobile.android.tribun.tribun_me.utils.TribunMeCache
import mobile.android.tribun.tribun_me.utils.constant.PreviewMediaType
import mobile.android.tribun.tribun_me.utils.getMediaType

@Composable
fun FeedsAdaptiveImageGrid(
    images: List<Media>,
    modifier: Modifier = Modifier,
    onImageClick: (Int) -> Unit = {},
) {
    // Gap used between cells in the fixed layouts; the fallback branch declares its own value of
    // the same size.
    val spacing = 6.dp

    when {
        // size(343.dp) comes after fillMaxWidth, so the width stays bound to the full width and
        // the row is 343dp tall.
        images.size == 1 -> {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .size(343.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // As the only weighted child, the item takes the whole row width and, with
                // fillMaxHeight, the full 343dp.
                ImageGridItem(
                    imageUrl = images[0].url,
                    onClick = { onImageClick(0) },
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                )
            }
        }

        // Both items have equal weight, so each gets half of the width left after the single 6dp
        // gap.
        images.size == 2 -> {
            // Two images side by side with fill width
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .height(200.dp),
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.Top,
            ) {
                ImageGridItem(
                    imageUrl = images[0].url,
                    onClick = { onImageClick(0) },
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                )
                ImageGridItem(
                    imageUrl = images[1].url,
                    onClick = { onImageClick(1) },
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                )
            }
        }

        // Special case for 3 images: main on left, 2 small stacked on right
        images.size == 3 -> {
            // The left item and the right column each take half the width; the left item spans the
            // full 343dp height.
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .height(343.dp),
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.Top,
            ) {
                // Main image on the left (spans full height)
                ImageGridItem(
                    imageUrl = images[0].url,
                    onClick = { onImageClick(0) },
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                )
                // Right column with two smaller images stacked vertically
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.spacedBy(spacing),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The two stacked items share the column height equally after one gap, so each
                    // is (343 - 6) / 2 = 168.5dp tall.
                    ImageGridItem(
                        imageUrl = images[1].url,
                        onClick = { onImageClick(1) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                    )
                    ImageGridItem(
                        imageUrl = images[2].url,
                        onClick = { onImageClick(2) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                    )
                }
            }
        }

        // Default fallback: fixed 2 columns, fill width, no expand skew
        else -> {
            // The count is fixed at two, so this branch never widens the grid, even for large
            // lists.
            val itemsPerRow = 2
            // Ceiling division: 5 images give (5 + 1) / 2 = 3 rows and 4 give 2; an empty list
            // gives 0 rows and an empty column.
            val rows = (images.size + itemsPerRow - 1) / itemsPerRow
            val spacing = 6.dp

            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(spacing),
                horizontalAlignment = Alignment.Start,
            ) {
                for (rowIndex in 0 until rows) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(spacing),
                        verticalAlignment = Alignment.Top,
                    ) {
                        for (colIndex in 0 until itemsPerRow) {
                            // Maps the grid cell back to its list position, e.g. row 2, column 1
                            // gives 2 * 2 + 1 = 5; this index is what onImageClick receives.
                            val imageIndex = rowIndex * itemsPerRow + colIndex
                            // Only the last row of an odd count can fail this check. For 5 images,
                            // index 5 falls to the Spacer, whose equal weight keeps the fifth
                            // image at half width instead of stretching across the row.
                            if (imageIndex < images.size) {
                                ImageGridItem(
                                    imageUrl = images[imageIndex].url,
                                    onClick = { onImageClick(imageIndex) },
                                    modifier = Modifier
                                        .weight(1f) // evenly fill full width
                                        .height(100.dp),
                                )
                            } else {
                                // pad with empty space to maintain grid alignment
                                Spacer(
                                    modifier = Modifier.weight(1f),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The caller's modifier decides the cell's size. Clipping comes before background and clickable,
 * so the gray placeholder and the touch feedback both get the rounded corners.
 */
@Composable
fun ImageGridItem(
    imageUrl: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Keyed on the URL, so the media type is worked out again only when a different URL is shown
    // in this slot.
    val mediaType = remember(imageUrl) {
        getMediaType(item = imageUrl) { it }
    }
    val context = LocalContext.current
    // The thumbnail cache is given the application context rather than the composition's context,
    // so the effect's work does not keep an activity-scoped context alive.
    val applicationContext = context.applicationContext

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(Color.LightGray)
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart)
    {
        // Any type other than image or video draws nothing, leaving only the gray rounded
        // background.
        when (mediaType) {
            PreviewMediaType.IMAGE -> {
                // The broken drawable replaces the image when loading fails.
                val request = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .crossfade(true)
                    .error(R.drawable.broken)
                    .build()

                AsyncImage(
                    model = request,
                    contentDescription = "Grid Image",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }

            PreviewMediaType.VIDEO -> {
                // Keyed on the URL, so when the slot is reused for another video, the stored
                // thumbnail resets to null instead of showing the previous video's frame.
                val videoThumbnailFile = remember(imageUrl) { mutableStateOf<File?>(null) }

                // Runs as a coroutine that is cancelled and restarted when the URL changes or the
                // item leaves composition. Assigning the state value triggers a recomposition,
                // which rebuilds the request below with the file.
                LaunchedEffect(imageUrl) {
                    videoThumbnailFile.value = TribunMeCache
                        .getOrCreateVideoThumbnailFile(
                            context = applicationContext,
                            videoUrl = imageUrl,
                        )
                }

                // Built on every recomposition from the current state, so the request starts with
                // null data and switches to the thumbnail file once the effect stores it.
                val request = ImageRequest.Builder(context)
                    .data(videoThumbnailFile.value) // Coil supports File as data
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .crossfade(true)
                    .error(R.drawable.broken) // Error placeholder
                    .build()

                AsyncImage(
                    model = request,
                    contentDescription = "Grid Video",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }

            else -> {}
        }

        // Declared after the media inside the Box, so the icon is drawn on top of the thumbnail.
        // Color.Unspecified keeps the drawable's own colors instead of tinting them.
        if (mediaType == PreviewMediaType.VIDEO) {
            Icon(
                painter = painterResource(R.drawable.ic_play_circle_filled),
                contentDescription = "Play Video",
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(48.dp),
                tint = Color.Unspecified,
            )
        }
    }
}
