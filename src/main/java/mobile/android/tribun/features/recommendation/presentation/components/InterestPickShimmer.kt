/*
 * Draws a loading skeleton for an interest-picking screen: two text-line placeholders, a
 * two-column grid of placeholder cards, and a pill-shaped button placeholder at the bottom. The
 * grid takes whatever height is left, so the button row stays below it. Every placeholder gets its
 * animation from ShimmerBox or shimmerEffect.
 */
package mobile.android.tribun.features.recommendation.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import mobile.android.tribun.shared.ui.components.ShimmerBox
import mobile.android.tribun.shared.ui.components.shimmerEffect

/**
 * cards sets how many grid placeholders are drawn; with 0 the grid is empty but still fills the
 * leftover space.
 */
@Composable
fun InterestPickShimmer(
    modifier: Modifier = Modifier,
    cards: Int = 12
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(16.dp))
        // The two bars use unequal widths, 95% and 80% of the row, so they read as lines of text
        // rather than blocks.
        ShimmerBox(Modifier.fillMaxWidth(0.95f).clip(RoundedCornerShape(12.dp)).height(20.dp))
        Spacer(Modifier.height(8.dp))
        ShimmerBox(Modifier.fillMaxWidth(0.80f).clip(RoundedCornerShape(12.dp)).height(20.dp))
        Spacer(Modifier.height(16.dp))
        // weight(1f) has the Column measure the bars and the button first, then give the grid only
        // the remaining height, so a long grid scrolls instead of pushing the button off screen.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentPadding = PaddingValues(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            items(cards) {
                ShimmerInterestCard()
            }
        }
        // CTA скелетон над нав-баром
        ShimmerCta(modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(vertical = 12.dp))
    }
}

/**
 * The cell width is half the row minus the 16dp gap. aspectRatio(2.9f) derives the height from it,
 * so a 174dp cell is about 60dp tall. heightIn adds a 56dp minimum to the constraints the ratio is
 * fitted to.
 */
@Composable
private fun ShimmerInterestCard() {
    Box(
        modifier = (
            Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .aspectRatio(2.9f)
                .clip(RoundedCornerShape(12.dp))
        ).shimmerEffect()
    )
}

/**
 * A corner radius of half the height gives fully rounded ends, so the default 52dp height gets a
 * 26dp radius.
 */
@Composable
private fun ShimmerCta(
    modifier: Modifier = Modifier,
    height: Dp = 52.dp
) {
    Box(
        modifier = (
            modifier
                .height(height)
                .clip(RoundedCornerShape(height / 2))
        ).shimmerEffect()
    )
}
