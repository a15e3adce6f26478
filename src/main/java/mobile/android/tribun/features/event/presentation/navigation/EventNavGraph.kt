/*
 * Adds the event list destination to a navigation graph, showing ListEventScreen with the shared
 * app state.
 */
package mobile.android.tribun.features.event.presentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.event.presentation.ListEventScreen

fun NavGraphBuilder.eventNavGraph(
    appState: DorvanoAppState
) {
    // Matches the "list_event" string held by EventRoute.Event.
    composable(route = EventRoute.Event.route) {
        ListEventScreen(appState)
    }
}
