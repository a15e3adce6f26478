/*
 * Switches the activity's status and navigation bars to dark icons on a solid white background, so
 * the icons stay readable against the light bar color.
 */
package nbs.nucleo.android_tribun_player

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

fun TribunNucleoDetailActivity.setLightSystemBars() {
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    controller.isAppearanceLightStatusBars = true
    controller.isAppearanceLightNavigationBars = true

    val color = Color.White.toArgb()
    window.statusBarColor = color
    window.navigationBarColor = color
}
