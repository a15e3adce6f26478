/*
 * Draws a horizontal row of three video card placeholders for the loading home screen. Each card
 * is 220dp wide and stacks a rounded shimmer thumbnail above two shimmer text lines, one at full
 * width and one at 70 percent.
 */
package mobile.android.tribun.features.home.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import mobile.android.tribun.shared.ui.components.shimmerEffect

@Composable
internal fun HorizontalCardVideoShimmer() {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        // List(3) { it } builds [0, 1, 2] only to supply three items; the values themselves are
        // never read.
        items(List(3) { it }) {
            // The thumbnail is clipped before shimmerEffect, so whatever shimmerEffect draws stays
            // inside the 16dp rounded corners.
            Column(modifier = Modifier.width(220.dp)) {
                // Video thumbnail placeholder
                Box(
                    Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .shimmerEffect()
                        .fillMaxWidth()
                        .height(160.dp)
                )
                Spacer(Modifier.height(8.dp))
                ShimmerBlock(Modifier.fillMaxWidth(), 12.dp, 16.dp)
                Spacer(Modifier.height(6.dp))
                // At 0.7 of the 220dp card, this second line is 154dp wide, shorter than the
                // full-width line above it.
                ShimmerBlock(Modifier.fillMaxWidth(0.7f), 12.dp, 16.dp)
            }
        }
    }
}
