/*
 * Draws one full-width, 24 dp tall rounded grey shimmer bar for a single row of the location list.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import mobile.android.tribun.tribun_me.utils.shimmerEffect

/**
 * Placeholder row of the location list, shown while nearby places load.
 */
@Composable
fun PostLocationItem(
    modifier: Modifier = Modifier,
    loading: Boolean,
) {
    // When loading is false nothing is emitted at all, so the row takes no space in the list.
    if (!loading) return
    // The grey fill is drawn before shimmerEffect, inside the same 10 dp rounded clip.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(Color(0xFFD9D9D9))
            .fillMaxWidth()
            .height(24.dp)
            .shimmerEffect()
    )
}
