/*
 * Registers the notification feature's nested navigation graph and maps the list and settings
 * routes to their screens. Only the list screen receives the shared app state.
 */
package mobile.android.tribun.features.notification.presentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.notification.presentation.screen.NotificationScreen
import mobile.android.tribun.features.notification.presentation.screen.NotificationSettingScreen

fun NavGraphBuilder.notificationNavGraph(
    appState: DorvanoAppState
) {
    // Navigating to the graph route opens the notification list, because it is the start
    // destination.
    navigation(
        route = NotificationRoute.Graph.route,
        startDestination = NotificationRoute.Notification.route
    ) {
        composable(NotificationRoute.Notification.route) {
            NotificationScreen(state = appState)
        }

        composable(NotificationRoute.Setting.route) {
            NotificationSettingScreen()
        }
    }
}
