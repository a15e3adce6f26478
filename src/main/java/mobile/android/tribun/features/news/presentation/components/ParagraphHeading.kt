/*
 * Renders an article heading whose level picks a Material text style, a font size offset from the
 * body size and its vertical spacing. Lower levels get larger type and more spacing, and every
 * level is indented 16dp like the other paragraph components.
 */
package mobile.android.tribun.features.news.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.ranges.coerceIn
import mobile.android.tribun.shared.ui.theme.BlackSubtitle as blackSubtitle

@Composable
fun ParagraphHeading(
    text : String,
    level: Int,
    baseFontSize : TextUnit,
    modifier: Modifier = Modifier
) {
    val typography = MaterialTheme.typography

    // Clamping keeps out-of-range levels usable: 0 renders as level 1 and 9 as level 6.
    val level = level.coerceIn(1, 6)

    val calculatedStyle = when (level) {
        1 -> typography.titleLarge
        2 -> typography.titleMedium
        3 -> typography.titleSmall
        4 -> typography.bodyLarge
        5 -> typography.bodyMedium
        6 -> typography.bodySmall
        else -> typography.bodyLarge
    }

    // Sizes step by 1sp from the base, so a 16sp base gives 20sp at level 1 down to 15sp at level
    // 6, and this value replaces the chosen style's own font size.
    val calculatedFontSize = when (level) {
        1 -> (baseFontSize.value + 4f).sp
        2 -> (baseFontSize.value + 3f).sp
        3 -> (baseFontSize.value + 2f).sp
        4 -> (baseFontSize.value + 1f).sp
        5 -> baseFontSize
        6 -> (baseFontSize.value - 1f).sp
        else -> baseFontSize
    }

    val (topPadding, bottomPadding) = when (level) {
        1 -> 24.dp to 12.dp
        2 -> 20.dp to 10.dp
        3 -> 16.dp to 8.dp
        4 -> 12.dp to 6.dp
        5 -> 8.dp to 4.dp
        6 -> 6.dp to 2.dp
        else -> 8.dp to 4.dp
    }


    Text(
        text = text,
        style = calculatedStyle.copy(
            fontSize = calculatedFontSize
        ),
        color = blackSubtitle,
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(top = topPadding, bottom = bottomPadding)
    )
}
