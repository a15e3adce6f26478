/*
 * Holds the route strings for event screens as sealed subclasses.
 */
package mobile.android.tribun.features.event.presentation.navigation

sealed class EventRoute(
    val route: String = ""
) {
    data object Event: EventRoute("list_event")
}
