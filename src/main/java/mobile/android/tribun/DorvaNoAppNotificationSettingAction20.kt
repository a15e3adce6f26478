/*
 * Function object that navigates the captured appState to NotificationRoute.Setting.route each
 * time it is invoked.
 */
package mobile.android.tribun

import mobile.android.tribun.features.notification.presentation.navigation.NotificationRoute

private class DorvaNoAppNotificationSettingAction20(private val appState: DorvanoAppState) : () -> Unit {
    override fun invoke() = appState.navigate(NotificationRoute.Setting.route)
}
