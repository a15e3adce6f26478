/*
 * Holds the title and subtitle text colors provided through LocalCustomColors.
 */
package mobile.android.tribun.ui.theme

import androidx.compose.ui.graphics.Color

data class CustomsColor(
    val title: Color,
    val subTitle: Color
)
