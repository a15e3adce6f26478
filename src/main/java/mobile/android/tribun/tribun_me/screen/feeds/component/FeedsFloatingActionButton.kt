/*
 * Draws a circular, gradient-filled button around a white plus icon and passes taps to the
 * caller's onClick. The caller's modifier comes first in the chain, so any size or placement it
 * sets applies outside the clip, gradient and padding.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobile.android.tribun.tribun_me.R

@Composable
fun FeedsFloatingActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Modifier order matters: clip comes before background so the gradient is cut to a circle, and
    // clickable comes after padding, so only the inner 24dp icon area takes touches. The circle is
    // 24 + 16 + 16 = 56dp wide. The unbounded 54dp ripple still spreads across and beyond that
    // circle.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(
                brush = Brush.linearGradient(listOf(Color(0xFF0D67B1), Color(0xFFA855A0)))
            )
            .padding(16.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false, radius = 54.dp),
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The content description gives screen readers a label for this otherwise text-free
        // button.
        Icon(
            painter = painterResource(id = R.drawable.ic_plus),
            contentDescription = "Create post",
            modifier = Modifier.size(24.dp),
            tint = Color.White,
        )
    }
}

/**
 * Renders the button with a no-op click so it can be shown in the IDE preview.
 */
@Preview
@Composable
private fun FeedsFloatingActionButtonPreview() {
    FeedsFloatingActionButton(onClick = {})
}
