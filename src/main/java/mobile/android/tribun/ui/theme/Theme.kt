/*
 * Sets up Material 3 color schemes and a title/subtitle palette. DorvanoTheme wraps content so
 * that descendants read the palette from LocalCustomColors and the colors, shapes and typography
 * from MaterialTheme. Callers must place content inside DorvanoTheme to get either.
 */
package mobile.android.tribun.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

private val DarkColorScheme = darkColorScheme(
    primary = Purple80,
    secondary = PurpleGrey80,
    tertiary = Pink80
)

private val LightColorScheme = lightColorScheme(
    primary = BlueTribun,
    secondary = BlueSecondTribun,
    tertiary = Pink40
)

internal val LightCustomColors = CustomsColor(
    title = BlackTitle,
    subTitle = BlackSubtitle
)

private val DarkCustomColors = CustomsColor(
    title = Color(0xFFDAD7D4),
    subTitle = Color(0xFFADA8A3)
)

/**
 * LightCustomColors is the fallback when no provider sits above the reader. Because the local is
 * static, providing a new value recomposes the whole subtree rather than only the readers.
 */
val LocalCustomColors = staticCompositionLocalOf<CustomsColor> { LightCustomColors }

@Composable
fun DorvanoTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // The light palette is always applied, regardless of darkTheme and dynamicColor
    val customColors = LightCustomColors

    CompositionLocalProvider(LocalCustomColors provides customColors) {
        // MaterialTheme.shapes is read before this theme is applied, so it comes from any
        // enclosing MaterialTheme or else the Material defaults.
        MaterialTheme(
            colorScheme = LightColorScheme,
            shapes = MaterialTheme.shapes,
            typography = Typography,
            content = content
        )
    }
}
