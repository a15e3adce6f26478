/*
 * Draws grey shimmering placeholders shaped like feed content while the real data loads. Every
 * block is a Box clipped to a rounded or round shape and painted by shimmerEffect. ShimmerBar is
 * the basic rounded bar, and ShimmerAvatarRow puts a round 48 dp avatar beside two short bars. The
 * two public composables stack these into a feed post and into a list of recommended figures. No
 * state is held, so the layout depends only on the parameters.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import mobile.android.tribun.tribun_me.utils.shimmerEffect

/**
 * The bar's width comes entirely from the caller's modifier, and its height is a plain Int read as
 * dp, so height = 200 gives a 200 dp block. The clip comes before shimmerEffect, so the shimmer is
 * drawn only inside the rounded corners.
 */
@Composable
private fun ShimmerBar(modifier: Modifier = Modifier, height: Int = 14) {
    Box(
        modifier = modifier
            .height(height.dp)
            .clip(RoundedCornerShape(10.dp))
            .shimmerEffect()
    )
}

/**
 * The caller's modifier gets fillMaxWidth appended, so the row spreads across whatever width its
 * parent grants.
 */
@Composable
private fun ShimmerAvatarRow(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .shimmerEffect()
        )
        Spacer(Modifier.width(12.dp))
        // weight(1f) makes the bar column take the width left after the 48 dp avatar and the 12 dp
        // gap. The fractions on the bars are therefore of that remainder, not of the whole row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            ShimmerBar(Modifier.fillMaxWidth(0.5f))
            ShimmerBar(Modifier.fillMaxWidth(0.3f))
        }
    }
}

/**
 * Placeholder of one feed post (header, caption lines, media block and interaction row) followed
 * by the same 8 dp grey band that separates real posts.
 */
@Composable
fun FeedsPostItemWithSpacerShimmer(modifier: Modifier = Modifier) {
    // The outer Column carries no modifier, so the caller's modifier styles only the post block,
    // and the grey band below sits outside it.
    Column {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            ShimmerAvatarRow()
            ShimmerBar(Modifier.fillMaxWidth())
            ShimmerBar(Modifier.fillMaxWidth(0.7f))
            // The tall 200 dp bar and the 24 dp bar below it reuse the same rounded bar, so only
            // the height tells them apart.
            ShimmerBar(Modifier.fillMaxWidth(), height = 200)
            ShimmerBar(Modifier.fillMaxWidth(), height = 24)
        }
        // The band is drawn after the padded block, so the 16 dp vertical padding sits above this
        // band and not around it.
        Spacer(
            modifier = Modifier
                .height(8.dp)
                .fillMaxWidth()
                .background(Color(0xFFE8E8E8))
        )
    }
}

/**
 * Placeholder of the recommended figures: the section header row unless shown full screen, then
 * rows of avatar, name and follow button.
 */
@Composable
fun RecommendationFigureShimmer(
    modifier: Modifier = Modifier,
    isFullScreen: Boolean = false,
    isSeeMoreVisibility: Boolean = !isFullScreen,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // isSeeMoreVisibility defaults to the inverse of isFullScreen, but a caller may pass both.
        // The header row and the row count follow only isSeeMoreVisibility.
        if (isSeeMoreVisibility) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                ShimmerBar(Modifier.width(140.dp), height = 20)
                ShimmerBar(Modifier.width(72.dp), height = 18)
            }
        }
        // With the header shown, 3 rows are drawn, and without it, 10. For example, isFullScreen =
        // true with no other argument gives 10 rows and no header.
        repeat(if (isSeeMoreVisibility) 3 else 10) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the avatar row shrink to leave room for the fixed 12 dp gap and
                // the 80 by 37 dp button bar at the end.
                ShimmerAvatarRow(Modifier.weight(1f))
                Spacer(Modifier.width(12.dp))
                ShimmerBar(Modifier.width(80.dp), height = 37)
            }
        }
    }
}
