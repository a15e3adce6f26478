/*
 * Draws a white Material 3 top app bar with an empty title, a back icon button on the left and
 * caller-supplied actions on the right. By default the actions are a single save icon whose click
 * does nothing. When the composition's context is an Activity, it also sets white status and
 * navigation bars with dark icons when the toolbar first enters composition.
 */
package mobile.android.tribun.tribunkit.components

import android.app.Activity
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import mobile.android.tribun.tribunkit.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DorvaNoToolbar(
    modifier: Modifier = Modifier,
    onTapBack: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {
        ButtonIconAction(
            onClickAction = {},
            imageIcon = R.drawable.ic_save,
        )
    },
) {
    val context = LocalContext.current
    // The cast only succeeds when the context is the Activity itself; any other context yields
    // null, and the bar styling below is skipped.
    val window = (context as? Activity)?.window

    if (window != null) {
        // Keyed on Unit, the effect runs once per entry into composition, not on every
        // recomposition; nothing here restores the window settings when the toolbar leaves.
        LaunchedEffect(Unit) {
            val insetsController =
                WindowCompat.getInsetsController(window, window.decorView)

            // Set Status Bar Icons ke warna gelap
            insetsController.isAppearanceLightStatusBars = true

            // Set Navigation Bar Icons juga
            insetsController.isAppearanceLightNavigationBars = true

            // Set warna background-nya jadi putih juga
            window.statusBarColor = Color.White.toArgb()
            window.navigationBarColor = Color.White.toArgb()
        }
    }

    // Only the container color is overridden; every other bar color keeps the medium top app bar
    // defaults.
    val colors =
        TopAppBarDefaults.mediumTopAppBarColors(
            containerColor = Color.White,
        )

    TopAppBar(
        title = { },
        modifier = modifier,
        navigationIcon = {
            ButtonIconAction(
                onClickAction = onTapBack,
                imageIcon = R.drawable.ic_back,
            )
        },
        actions = actions,
        colors = colors,
    )
}
