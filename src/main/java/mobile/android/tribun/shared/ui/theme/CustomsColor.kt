/*
 * Pairs a title and a subtitle colour, which are provided to composables through
 * LocalCustomColors.
 */
package mobile.android.tribun.shared.ui.theme

import androidx.compose.ui.graphics.Color

data class CustomsColor(
    val title: Color,
    val subTitle: Color
)
