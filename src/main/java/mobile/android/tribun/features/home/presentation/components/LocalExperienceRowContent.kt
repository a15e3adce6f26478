/*
 * Draws a horizontal row of six placeholders spaced 12dp apart. Each is an 84dp-wide column
 * holding a 64dp shimmer circle above a full-width shimmer text line.
 */
package mobile.android.tribun.features.home.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LocalExperienceShimmer() {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        // items(count = 6) gives a fixed number of placeholders that does not depend on any loaded
        // data.
        items(count = 6) {
            Column(modifier = Modifier.width(84.dp)) {
                // The 64dp circle sits in an 84dp column, so the text line below it is 20dp wider
                // than the circle.
                ShimmerCircle(size = 64.dp)
                Spacer(Modifier.height(6.dp))
                ShimmerBlock(Modifier.fillMaxWidth(), 10.dp, 5.dp)
            }
        }
    }
}
