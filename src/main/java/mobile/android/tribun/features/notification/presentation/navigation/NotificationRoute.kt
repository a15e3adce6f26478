/*
 * Holds the string routes for the notification graph and its two destinations, used when building
 * the graph and when navigating to it.
 */
package mobile.android.tribun.features.notification.presentation.navigation

/**
 * Navigation routes for Notification module
 */
sealed class NotificationRoute(val route: String = "") {
    data object Graph : NotificationRoute(route = "notification_graph")
    
    data object Notification : NotificationRoute(route = "notification")
    
    data object Setting : NotificationRoute(route = "notification_settings")
}
