/*
 * Draws a full-width block with rounded 16dp corners and the shared shimmer effect.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import mobile.android.tribun.tribun_me.utils.shimmerEffect

@Composable
fun TribunMePostInputShimmer(modifier: Modifier = Modifier) {
    // Padding is applied before height, so the box takes 124dp in total: 2dp on each side around a
    // 120dp shimmer area. The clip comes before shimmerEffect, so whatever that modifier draws is
    // cut to the rounded shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(2.dp)
            .height(120.dp)
            .clip(RoundedCornerShape(16.dp))
            .shimmerEffect()
    )
}
