/*
 * Draws a playlist thumbnail with two narrower bars stacked above it, so it looks like a pile of
 * cards. PlaylistCardStack passes three children to CardStack: the rear card, the front card, then
 * the image box. CardStack measures the last child first and uses its width to size and center the
 * cards. The image loads asynchronously with Coil and shows the broken drawable if loading fails.
 */
package mobile.android.tribun.ui.playlist.list.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import mobile.android.tribun.R

@Composable
fun PlaylistCardStack(modifier: Modifier, imageUrl: String) {
    // Child order matters: CardStack treats the last child as the image and the earlier ones as
    // cards, rear first.
    CardStack {
        Box(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 5.dp, topEnd = 5.dp))
                .background(Color(0xFFE8E8E8))
        )
        Box(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 5.dp, topEnd = 5.dp))
                .background(Color(0xFFCACCCF))
        )
        // The caller's modifier goes on this box, not on the stack, so it sets the image size and
        // therefore the width of the whole stack.
        Box(
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(5.dp))
                .background(Color(0xFFCACCCF))
        ) {
            val context = LocalContext.current
            // Keyed on the URL and context, so the request is rebuilt only when either of them
            // changes.
            val imageRequest = remember(imageUrl, context) {
                ImageRequest.Builder(context)
                    .data(imageUrl)
                    .crossfade(true)
                    .build()
            }

            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                error = painterResource(R.drawable.broken),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * Custom layout to draw a card stack visual.
 * Similar to a ZStack but with a vertical offset.
 */
@Composable
private fun CardStack(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Layout(
        content = content,
        modifier = modifier,
    ) { measurables, constraints ->
        // The last child (the image) determines the width of the stack
        val imagePlaceable = measurables.last().measure(constraints)

        // The rear card is at index 0, so it gets the largest multiplier and becomes the narrowest
        // card.
        val cardMeasurables = measurables.dropLast(1)

        // Constrain the card widths to stay within the image width and increasingly
        // as we move closer to the rear.
        val cardXInsets = cardMeasurables.mapIndexed { index, _ ->
            val indexMultiplier = (cardMeasurables.size - index)
            (imagePlaceable.width - (10.dp.roundToPx() * indexMultiplier)).coerceAtLeast(0)
        }

        // Measure the stacked cards with width constraints and a fixed height.
        val cardPlaceables = cardMeasurables.mapIndexed { index, measurable ->
            measurable.measure(
                constraints.copy(
                    minWidth = cardXInsets[index],
                    maxWidth = cardXInsets[index],
                    minHeight = 4.dp.roundToPx(),
                    maxHeight = 4.dp.roundToPx(),
                )
            )
        }

        // Each card takes its height plus a 1dp gap above the image.
        val marginMinusHeight = 1.dp.roundToPx() * cardMeasurables.size
        // With two cards, the cards take 2 × 4dp plus 2 × 1dp of gaps, so the image starts 10dp
        // down.
        val offsetY = (cardPlaceables.sumOf { it.height } + marginMinusHeight)
        val height = offsetY + imagePlaceable.height

        // The stack is as wide as the image, and as tall as the image plus the card band.
        layout(imagePlaceable.width, height) {
            val cardCount = cardPlaceables.lastIndex + 1
            val yMargin = 5.dp

            imagePlaceable.place(x = 0, y = offsetY)
            cardPlaceables.mapIndexed { index, placeable ->
                val iteration = cardCount - index
                // For index 0, iteration is 2, so the card sits at x = 10dp and is 20dp narrower
                // than the image. That leaves it centered, and likewise for index 1 at x = 5dp.
                val x = 0 + (yMargin.roundToPx() * iteration)
                // The 5dp step matches a 4dp card plus a 1dp gap: the rear card sits at y = 0 and
                // the front card at 5dp, ending 1dp above the image at 10dp.
                val y = offsetY + (-yMargin.roundToPx() * iteration)

                placeable.place(x, y)
            }
        }
    }
}

@Preview
@Composable
private fun PlaylistCardStackPreview() {
    // The fixed 140×80dp size shows the stack at a typical card size.
    PlaylistCardStack(
        modifier = Modifier
            .width(140.dp)
            .height(80.dp),
        imageUrl = ""
    )
}
