/*
 * Draws a circular icon button: a 40dp tap target holding a 36dp bordered, light-filled circle.
 * The circle shows a small spinner while loading, or else an optional drawable icon. Clicks go
 * straight to the supplied callback. Every parameter has a default, so a bare call gives a
 * clickable empty circle.
 */
package nbs.nucleo.android_tribun_player.essential_screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import mobile.android.tribun.tribunkit.themes.TribunPrimary as tribunPrimary

// UI Components
@Composable
fun ButtonIconAction(
    onClickAction: () -> Unit = {},
    imageIcon: Int? = null,
    isLoading: Boolean = false
) {
    // Padding comes before size, so the 40dp target plus 5dp on each side takes 50dp of row width.
    // onClick stays active during loading, so taps still reach onClickAction.
    IconButton(
        onClick = onClickAction,
        modifier = Modifier
            .padding(horizontal = 5.dp)
            .size(40.dp)
    ) {
        // Border and background both use CircleShape, giving a 1dp light grey ring around a
        // near-white fill. Because the border comes first in the chain, it draws over the fill.
        Box(
            modifier = Modifier
                .size(36.dp)
                .border(1.dp, Color(0xFFE8E8E8), shape = CircleShape)
                .background(Color(0xFFF9F9FA), shape = CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // Loading takes priority: the spinner fully replaces the icon, drawn 20dp wide with a
            // 2dp stroke in tribunPrimary.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = tribunPrimary,
                    strokeWidth = 2.dp
                )
            } else {
                // imageIcon is a drawable resource id. When it is null and not loading, the circle
                // stays empty. The image fills the 36dp circle minus 8dp padding per side, leaving
                // a 20dp icon area.
                imageIcon?.let {
                    Image(
                        painter = painterResource(it),
                        contentDescription = "Icon",
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(8.dp)
                    )
                }
            }
        }
    }
}
