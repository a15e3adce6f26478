/*
 * Composable function object that shows DorvaNoBottomBar, given its appState, only for screens
 * listed in bottomBarScreens; any other screen composes nothing.
 */
package mobile.android.tribun

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

import mobile.android.tribun.ui.widgets.DorvaNoBottomBar

private class DorvaNoAppBottomBarContent(
    private val bottomBarScreens: List<String>,
    private val appState: DorvanoAppState,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        screen: String,
    ) {
        // Membership uses string equality, so a screen must equal a listed entry exactly to get
        // the bar.
        if (screen in bottomBarScreens) {
            DorvaNoBottomBar(
                appState = appState,
            )
        }
    }
}
