/*
 * Draws a pill-shaped, single-line category label whose look depends on the selected flag.
 * Selected chips are filled white with primary-colored text and no border. Unselected chips are
 * transparent with white text and a 1 dp white outline. The chip holds no state of its own; the
 * caller decides selection.
 */
package mobile.android.tribun.features.recommendation.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.shared.ui.theme.interFont
import mobile.android.tribun.shared.ui.theme.TribunPrimary as tribunPrimary

@Composable
fun CategoryChip(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean
){
    // Starts from the theme's labelLarge and overrides only size, weight and font family, so other
    // properties such as line height still come from the theme.
    val chipTextStyle = MaterialTheme.typography.labelLarge.copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.W600,
        fontFamily = interFont
    )
    Surface (
        modifier = modifier.defaultMinSize(minWidth = 80.dp, minHeight = 37.dp),
        shape = CircleShape,
        color = if (selected) {
            Color.White
        } else {
            Color.Transparent
        },
        contentColor = if (selected) {
            tribunPrimary
        } else {
            Color.White
        },
        tonalElevation = 0.dp,
        border = if (selected) {
            // A selected chip's white fill already marks its edge, but an unselected chip is
            // transparent, so its outline is what makes it visible.
            null
        } else {
            BorderStroke(1.dp, Color.White)
        }
    ) {
        Text(
            modifier = Modifier.padding(
                vertical = 8.dp,
                horizontal = 16.dp
            ),
            text = text,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = chipTextStyle,
        )
    }
}
