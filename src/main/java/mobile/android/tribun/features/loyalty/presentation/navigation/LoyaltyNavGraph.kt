/*
 * Registers the loyalty web view screen as the only destination of this graph, under the
 * LoyaltyWeb route, and hands it the shared app state.
 */
package mobile.android.tribun.features.loyalty.presentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.loyalty.presentation.LoyaltyWebViewScreen

fun NavGraphBuilder.loyaltyNavGraph(
    appState: DorvanoAppState
) {
    // Web de Fidelidad como ruta única (sin detalles)
    composable(LoyaltyRoute.LoyaltyWeb.route) {
        // The route carries no arguments, so appState is the screen's only input.
        LoyaltyWebViewScreen(
            appState = appState
        )
    }
}
