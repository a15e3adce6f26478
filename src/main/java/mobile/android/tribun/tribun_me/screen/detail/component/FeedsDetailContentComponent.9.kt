package mobile.android.tribun.tribun_me.screen.detail.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun InteractionButton(
    text: String,
    iconRes: Int,
    iconTint: Color,
    textColor: Color,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    // Remembered so the last accepted tap survives recomposition; starting at 0 lets the first tap
    // always pass.
    var lastClickTime by remember { mutableLongStateOf(0L) }
    // A loading button takes no taps, so a pending action cannot be started twice.
    val finalEnabled = enabled && !isLoading
    Box {
        Row(
            modifier = Modifier
                .clickable(
                    enabled = finalEnabled,
                    onClick = {
                        // Ignore taps that come within 300 ms of the last accepted one
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - lastClickTime >= 300L) {
                            // Only accepted taps move the window: taps at 1000, 1200 and 1350 ms
                            // fire at 1000 and 1350, since 1200 is ignored and does not reset the
                            // timer.
                            lastClickTime = currentTime
                            onClick()
                        }
                    }
                )
                .alpha(if (isLoading) 0f else 1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = text,
                modifier = Modifier.size(24.dp),
                tint = iconTint
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = text,
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // The row stays in layout at zero alpha, so the button keeps its size and the spinner
        // centres over the same bounds.
        if (isLoading) {
            Box(modifier = Modifier.matchParentSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), color = iconTint, strokeWidth = 2.dp)
            }
        }
    }
}
