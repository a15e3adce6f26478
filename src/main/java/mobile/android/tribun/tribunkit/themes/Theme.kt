/*
 * Builds the app's Compose theme from a Material 3 light color scheme and a title/subtitle color
 * pair exposed through a composition local. The theme composable first makes the system bars white
 * with dark icons, then wraps content in the provider and MaterialTheme, so descendants can read
 * both.
 */
package mobile.android.tribun.tribunkit.themes

import android.view.Window
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

private val DarkColorScheme = darkColorScheme(
    primary = TribunColor.Purple80,
    secondary = TribunColor.PurpleGrey80,
    tertiary = TribunColor.Pink80
)
private val LightColorScheme = lightColorScheme(
    primary = TribunColor.BlueTribun,
    secondary = TribunColor.BlueSecondTribun,
    tertiary = TribunColor.Pink40
)

internal val LightCustomColors = CustomsColor(
    title = BlackTitle,
    subTitle = BlackSubtitle
)

private val DarkCustomColors = CustomsColor(
    title = Color(0xFFDAD6D4),
    subTitle = Color(0xFFADA8A3)
)

/**
 * Reads outside any provider fall back to the light pair; being static, a newly provided value
 * recomposes the whole subtree.
 */
val LocalCustomColors = staticCompositionLocalOf { LightCustomColors }

// The light scheme is always applied; darkTheme and dynamicColor are not used.
@Composable
fun DorvaNoTheme(
    window: Window,
    darkTheme: Boolean =
        isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // Keyed on Unit, so the bar setup runs once on entering composition and is not repeated if
    // another window is passed later.
    LaunchedEffect(Unit) {
        val windowsInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        // A light appearance switches bar icons to dark so they stay visible on the white set
        // below.
        windowsInsetsController.isAppearanceLightStatusBars = true
        windowsInsetsController.isAppearanceLightNavigationBars = true
        val color = (Color.White).toArgb()
        window.statusBarColor = color
        window.navigationBarColor = color
    }


    CompositionLocalProvider(
        LocalCustomColors provides LightCustomColors) {

        MaterialTheme(
            colorScheme = LightColorScheme,
            shapes = MaterialTheme.shapes,
            typography = MaterialTheme.typography,
            content = content
        )
    }
}
