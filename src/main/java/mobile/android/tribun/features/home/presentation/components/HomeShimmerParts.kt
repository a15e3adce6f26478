/*
 * Draws grey placeholder shapes for the home page while it loads, each painted with an animated
 * gradient. ShimmerBlock and ShimmerCircle call shimmerBrush themselves, so each shape runs its
 * own infinite animation. The section placeholders only arrange blocks in sizes that match the
 * header, search bar, titles and category chips.
 */
package mobile.android.tribun.features.home.presentation.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The edge colours match, so outside the moving band the clamped gradient shows one flat grey and
 * only the middle is lighter.
 */
private val shimmerColors = listOf(Color(0xFFE8E8E8), Color(0xFFF6F6F6), Color(0xFFE8E8E8))

/** A grey gradient that sweeps from left to right, over and over. */
@Composable
private fun shimmerBrush(): Brush {
    val transition = rememberInfiniteTransition(label = "homeShimmer")
    // x moves linearly from 0 to 1000 in 1200 ms, then jumps back to 0.
    val x by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1200, easing = LinearEasing), RepeatMode.Restart),
        label = "homeShimmerX"
    )
    // The band is 300 px wide and ends at x. At x = 500 it spans 200 to 500 px of the shape's own
    // area, so shapes wider than 1000 px are never fully swept.
    return Brush.linearGradient(colors = shimmerColors, start = Offset(x - 300f, 0f), end = Offset(x, 0f))
}

/** A shimmering bar of the given height and corner radius; the width comes from the modifier. */
@Composable
internal fun ShimmerBlock(modifier: Modifier, height: Dp, cornerRadius: Dp) {
    // The caller's modifier goes first, so its padding stays unpainted and the clip and gradient
    // cover only the inner box.
    Box(
        modifier = modifier
            .height(height)
            .clip(RoundedCornerShape(cornerRadius))
            .background(shimmerBrush())
    )
}

@Composable
internal fun ShimmerCircle(size: Dp) {
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(shimmerBrush())
    )
}

/** Placeholder of the greeting at the top of the home page: a name line and a shorter date line. */
@Composable
internal fun ShimmerSalutationHeader() {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        ShimmerBlock(Modifier.fillMaxWidth(0.55f), 20.dp, 6.dp)
        Spacer(Modifier.height(8.dp))
        ShimmerBlock(Modifier.fillMaxWidth(0.35f), 12.dp, 6.dp)
    }
}

@Composable
internal fun ShimmerSearchBar() {
    ShimmerBlock(Modifier.padding(horizontal = 16.dp).fillMaxWidth(), 44.dp, 22.dp)
}

@Composable
internal fun ShimmerSectionTitle(titleWidthFraction: Float = 0.5f) {
    // Padding comes before the width fraction, so the fraction applies to the width left after 16
    // dp on each side.
    ShimmerBlock(Modifier.padding(horizontal = 16.dp).fillMaxWidth(titleWidthFraction), 18.dp, 6.dp)
}

/** Placeholder of the category pills: two rows of rounded chips. */
@Composable
internal fun ShimmerCategoryFlowSection() {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        repeat(2) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Two rows of four 72 dp chips give eight chips. The 16 dp radius is half the 32
                // dp height, so each chip is a full pill.
                repeat(4) { ShimmerBlock(Modifier.width(72.dp), 32.dp, 16.dp) }
            }
        }
    }
}
