/*
 * Function object that navigates the captured appState to NotificationRoute.Notification.route
 * each time it is invoked.
 */
package mobile.android.tribun

import mobile.android.tribun.features.notification.presentation.navigation.NotificationRoute

private class DorvaNoAppNotificationAction9(private val appState: DorvanoAppState) : () -> Unit {
    override fun invoke() = appState.navigate(NotificationRoute.Notification.route)
}
