/*
 * Draws a horizontal row of four topic placeholders spaced 16dp apart. Each places a 64dp shimmer
 * circle beside a 160dp column of three shimmer text lines, and the two are centered vertically
 * against each other.
 */
package mobile.android.tribun.features.home.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun TopicForYouShimmer() {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        items(count = 4) {
            // CenterVertically lines up the centers of the circle and the text column, whichever
            // of the two is taller.
            Row(verticalAlignment = Alignment.CenterVertically) {
                ShimmerCircle(size = 64.dp)
                Spacer(Modifier.width(12.dp))
                // The fixed 160dp width turns the fractions below into exact widths: 0.6, 0.85 and
                // 0.72 give 96dp, 136dp and about 115dp.
                Column(modifier = Modifier.width(160.dp)) {
                    ShimmerBlock(Modifier.fillMaxWidth(0.6f), 14.dp, 6.dp)
                    Spacer(Modifier.height(6.dp))
                    ShimmerBlock(Modifier.fillMaxWidth(0.85f), 10.dp, 5.dp)
                    Spacer(Modifier.height(6.dp))
                    ShimmerBlock(Modifier.fillMaxWidth(0.72f), 10.dp, 5.dp)
                }
            }
        }
    }
}
