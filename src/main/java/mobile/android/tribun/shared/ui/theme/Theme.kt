/*
 * Defines dark and light Material 3 colour schemes and matching title/subtitle palettes. A wrapper
 * composable provides the palette through LocalCustomColors, then applies MaterialTheme with the
 * shared Typography around the content. Composables beneath it read title colours from
 * LocalCustomColors.current and all other colours from MaterialTheme.colorScheme.
 */
package mobile.android.tribun.shared.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Both schemes share a white background and surface with black text and the same tertiary, so only
 * primary and secondary differ.
 */
private val DarkColorScheme = darkColorScheme(
    primary = Purple80,
    secondary = PurpleGrey80,
    tertiary = BlueTribun,
    background = Color.White,
    onBackground = Color.Black,
    surface = Color.White,
    onSurface = Color.Black
)

private val LightColorScheme = lightColorScheme(
    primary = BlueTribun,
    secondary = BlueSecondTribun,
    tertiary = BlueTribun,
    background = Color.White,
    onBackground = Color.Black,
    surface = Color.White,
    onSurface = Color.Black
)

/**
 * These are the same values as BlackTitle and BlackSubtitle in Color.kt, written out as literals.
 */
private val LightCustomColors = CustomsColor(
    title = Color(0xFF25282B),
    subTitle = Color(0xFF52575C)
)

private val DarkCustomColors = CustomsColor(
    title = Color(0xFFDAD7D4),
    subTitle = Color(0xFFADA8A3)
)

/**
 * This is a static local, so a change to the provided value recomposes the whole subtree.
 * Composables outside DorvanoTheme get the light default.
 */
val LocalCustomColors = staticCompositionLocalOf { LightCustomColors }

// The light color scheme and light custom colors are always used,
// regardless of darkTheme and dynamicColor
@Composable
fun DorvanoTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    val colorScheme = LightColorScheme

    val customColorsPalette = LightCustomColors

    CompositionLocalProvider(LocalCustomColors provides customColorsPalette) {
        MaterialTheme(
            colorScheme = colorScheme,
            typography = Typography,
            content = content
        )
    }
}
