/*
 * Draws a loading placeholder: a white, full-screen grid of two columns holding eight rounded
 * boxes that use the shared shimmerEffect modifier in place of real service cards.
 */
package mobile.android.tribun.features.services.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import mobile.android.tribun.shared.ui.components.shimmerEffect

@Composable
fun ServiceShimmer() {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {

        // Eight placeholders, the same count as the fixed menu list, give four rows of two.
        items(8) {
            // Width comes from the grid cell and aspectRatio sets height to three quarters of it;
            // on a 360dp-wide screen, (360 - 32 padding - 16 gap) / 2 = 156dp wide and 117dp tall.
            Box(
                modifier = Modifier
                    .aspectRatio(4f / 3f)
                    .shimmerEffect()
                    .clip(RoundedCornerShape(8.dp))
            )
        }
    }
}
