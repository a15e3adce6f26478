/*
 * A side-effect action that gives the status and navigation bars a white background with dark
 * icons through the activity's window.
 */
package mobile.android.tribun

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

internal class SetStatusBarsLightAction(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        val windowInsetsController = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        // A light appearance means dark icons, which stay readable against the white bar colors
        // set below.
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = true
        activity.window.statusBarColor = Color.White.toArgb()
        activity.window.navigationBarColor = Color.White.toArgb()
    }
}
