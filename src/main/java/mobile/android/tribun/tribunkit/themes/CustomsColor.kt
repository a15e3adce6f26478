/*
 * Holds the title and subtitle color pair the theme provides.
 */
package mobile.android.tribun.tribunkit.themes

import androidx.compose.ui.graphics.Color

data class CustomsColor(
    val title: Color,
    val subTitle: Color)
