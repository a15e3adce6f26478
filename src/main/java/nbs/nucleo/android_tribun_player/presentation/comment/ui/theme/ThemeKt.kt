/*
 * Builds Material color schemes and title/subtitle color pairs. DorvanoTheme wraps content in
 * MaterialTheme with LightColorScheme, Typography and the current shapes, inside a provider that
 * sets LocalCustomColors. Descendants read text colors from LocalCustomColors.current and Material
 * colors from MaterialTheme.colorScheme.
 */
@file:JvmName("ThemeKt")

package nbs.nucleo.android_tribun_player.presentation.comment.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import mobile.android.tribun.tribunkit.themes.BlueSecondTribun as blueSecondTribun
import mobile.android.tribun.tribunkit.themes.BlueTribun as blueTribun

/**
 * Even this dark scheme keeps a white background and surface with black text on them; only
 * primary, secondary and tertiary differ from the light scheme.
 */
private val DarkColorScheme = darkColorScheme(
    primary = Purple80,
    secondary = PurpleGrey80,
    tertiary = blueTribun,
    background = Color.White,
    onBackground = Color.Black,
    surface = Color.White,
    onSurface = Color.Black
)

private val LightColorScheme = lightColorScheme(
    primary = blueTribun,
    secondary = blueSecondTribun,
    tertiary = blueTribun,
    background = Color.White,
    onBackground = Color.Black,
    surface = Color.White,
    onSurface = Color.Black
)

internal val LightCustomColors = CustomsColor(
    title = Color(0xFF25282B),
    subTitle = Color(0xFF52575C)
)

private val DarkCustomColors = CustomsColor(
    title = Color(0xFFDAD7D4),
    subTitle = Color(0xFFADA8A3)
)

/**
 * A static local recomposes the whole provided subtree when its value changes, rather than
 * tracking individual readers; LightCustomColors is the fallback when no provider sits above the
 * reader.
 */
val LocalCustomColors = staticCompositionLocalOf { LightCustomColors }

// Always renders with the light palette, regardless of darkTheme and dynamicColor.
@Composable
fun DorvanoTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(LocalCustomColors provides LightCustomColors) {
        MaterialTheme(
            colorScheme = LightColorScheme,
            typography = Typography,
            shapes = androidx.compose.material3.MaterialTheme.shapes,
            content = content
        )
    }
}
