/*
 * Renders a full-width message banner: a rounded box with a blue border and pale blue fill that
 * holds the given text. It is inset 16dp from the sides and 48dp from the top. It holds no state,
 * so showing, hiding and timing are up to the caller.
 */
package nbs.nucleo.android_tribun_player.essential_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun SettingToasterComponent(toastMessage: String) {
    // Border and background share one shape, so the outline and fill have matching 12dp corners.
    val roundedCornerShape = RoundedCornerShape(12.dp) // Rounded Corner Shape
    // Padding comes before border and background, so the 16dp/48dp inset lies outside the banner,
    // not inside it.
    Box(
        modifier = Modifier
            .fillMaxWidth() // Full width
            .padding(start = 16.dp, top = 48.dp, end = 16.dp)
            .border(1.dp, Color(0xFF0066B3), roundedCornerShape) // Border with color
            .background(Color(0xFFE5EFF7), roundedCornerShape), // Background color
        contentAlignment = Alignment.CenterStart // Start alignment, vertically centered
    ) {
        // The text is padded 16dp inside the box and fills its width, so long messages wrap within
        // the banner.
        Text(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            text = toastMessage,
        )
    }
}
