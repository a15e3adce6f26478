/*
 * Adds the services screen to the navigation graph under its route, handing it the app state.
 */
package mobile.android.tribun.features.services.presentation.navigation

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.services.presentation.screen.ServicesScreen

fun NavGraphBuilder.servicesNavGraph(appState: DorvanoAppState) {
    composable(ServicesRoute.Services.route) {
        // An empty Modifier adds no outer layout changes.
        ServicesScreen(Modifier, appState)
    }
}
