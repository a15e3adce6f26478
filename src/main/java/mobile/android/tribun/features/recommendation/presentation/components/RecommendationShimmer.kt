/*
 * Draws loading placeholders for a recommendation screen: a vertical list of card placeholders and
 * a horizontal row of pill placeholders for category tabs. RecommendationShimmer repeats
 * RecommendationCardShimmer cardCount times in a LazyColumn, and CategoryTabsShimmer repeats
 * ShimmerPill chipCount times in a LazyRow. Pills and rectangles share one fill, onSurface at 8%
 * alpha from the current MaterialTheme, clipped to their shape and then passed through
 * shimmerEffect. Both containers paint the optional Brush behind their content only when it is
 * non-null.
 */
package mobile.android.tribun.features.recommendation.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import mobile.android.tribun.shared.ui.components.shimmerEffect
import mobile.android.tribun.shared.ui.theme.DorvanoTheme

@Composable
fun RecommendationShimmer(
    modifier: Modifier = Modifier,
    cardCount: Int = 6,
    background: Brush? = null
) {
    Box(
        modifier
            .fillMaxSize()
            .then(if (background != null) Modifier.background(background) else Modifier)
    ) {
        // The 16 dp bottom padding adds to the last card's 8 dp vertical padding, so that card
        // ends 24 dp above the list's bottom edge.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 16.dp)
        ) {
            items(cardCount) { RecommendationCardShimmer() }
        }
    }
}

@Composable
fun RecommendationCardShimmer() {
    // The padding sits outside the card, so the card is inset 16 dp from each side.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFD9D9D9)),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        // The card placeholder: an image area followed by six text lines.
        content = ComposableSingletonsRecommendationShimmerKt.cardPlaceholder
    )
}

@Composable
fun CategoryTabsShimmer(
    chipCount: Int = 6,
    background: Brush? = null
) {
    // statusBarsPadding comes before background, so the brush is not drawn under the status bar.
    // The later padding comes after background, so that space is painted. zIndex(1f) draws this
    // box above siblings that have a lower zIndex.
    Box(
        Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .then(if (background != null) Modifier.background(background) else Modifier)
            .padding(start = 16.dp, end = 8.dp, top = 4.dp, bottom = 12.dp)
            .zIndex(1f)
    ) {
        LazyRow(
            contentPadding = PaddingValues(end = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // With 8 dp gaps, the row's 8 dp end padding plus the box's 8 dp end padding leave 16
            // dp after the last pill, matching the 16 dp start.
            items(chipCount) {
                ShimmerPill()
            }
        }
    }
}

@Composable
private fun ShimmerPill(minWidth: Dp = 80.dp, height: Dp = 37.dp, modifier: Modifier = Modifier) {
    val c = MaterialTheme.colorScheme
    // The Box has no content, so it settles at the minimum size, 80 by 37 dp, unless the caller's
    // modifier constrains it.
    Box(
        modifier
            .defaultMinSize(minWidth = minWidth, minHeight = height) // no fillMaxWidth here
            .clip(CircleShape)
            .background(c.onSurface.copy(alpha = 0.08f))
            .shimmerEffect()
    )
}

@Composable
internal fun ShimmerRect(modifier: Modifier = Modifier, corner:Dp = 12.dp) {
    val c = MaterialTheme.colorScheme
    Box(
        modifier
            .clip(RoundedCornerShape(corner))
            .background(c.onSurface.copy(alpha = 0.08f))
            .shimmerEffect()
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewRecommendationShimmer() {
    // DorvanoTheme supplies the colorScheme that the pills and rectangles read.
    DorvanoTheme {
        RecommendationShimmer()
    }
}
