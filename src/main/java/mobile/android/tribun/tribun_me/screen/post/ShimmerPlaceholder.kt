/*
 * Draws a full-width, 14dp-tall light grey bar with rounded corners, passed through the
 * shimmerEffect modifier, for use inside a lazy list item.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import mobile.android.tribun.tribun_me.utils.shimmerEffect

/**
 * The LazyItemScope receiver limits calls to lazy list item content; clip comes before background
 * so the grey fill is cut to the 10dp rounded shape.
 */
@Composable
fun LazyItemScope.ShimmerPlaceholder(index: Int) {
    // Rounded shimmer bar drawn for a list item
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(Color(0xFFD9D9D9))
            .fillMaxWidth()
            .height(14.dp)
            .shimmerEffect()
    )
}
