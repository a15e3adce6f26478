/*
 * Opens the content behind a tapped notification, choosing the target by its content type: the
 * player, the short-video screen on the host activity, the news detail route, or services and web
 * view for promotions. Video and live items use the app navigator held by NavigationProvider.
 * Detail and promotion items use the app state's stack navigation. Any other type does nothing.
 */
package mobile.android.tribun.features.notification.presentation.navigation

import android.content.Context
import android.net.Uri
import mobile.android.tribun.MainActivity
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.domain.notification.model.NotificationContentType
import mobile.android.tribun.features.services.presentation.navigation.ServicesRoute
import mobile.android.tribun.model.local.NotificationEntity
import nbs.nucleo.android_tribun_player.presentation.navigation.NavigationProvider

fun navigateToNotificationDetail(
    appState: DorvanoAppState,
    context: Context,
    item: NotificationEntity
) {
    val appNavigator = NavigationProvider.appNavigator
    when (item.contentType) {
        NotificationContentType.LIVE, NotificationContentType.VIDEO -> {

            // Nothing happens if no app navigator is set. The live flag is true only for LIVE.
            appNavigator?.navigateToPlayer(
                context,
                1,
                item.guid,
                item.contentType == NotificationContentType.LIVE,
                source = "notification"
            )

        }

        NotificationContentType.SHORT -> {
            // This works only when the context is a MainActivity; with any other context the call
            // does nothing.
            val activity = context as? MainActivity
            activity?.navigateToShort(
                xid = item.guid,
                utmSource = "notification"
            )
        }

        NotificationContentType.DETAIL -> {
            // guid must parse as an integer, otherwise toInt throws NumberFormatException.
            appState.navigateWithStack(
                route = "DETAIL_NEWS?source=notification&id=${item.guid.toInt()}&section=${item.site.lowercase()}"
            )
        }

        in NotificationContentType.PROMOTIONS -> {

            // Booking, health, travel and shopping promotions all map to the "tribunnews" section.
            // Other promotion types use their own value as the section.
            val section = when (item.contentType.value) {
                NotificationContentType.BOOKING.value,
                NotificationContentType.HEALTH.value,
                NotificationContentType.TRAVEL.value,
                NotificationContentType.SHOPPING.value -> "tribunnews"

                else -> item.contentType.value
            }

            val hasUrl = item.url.isNullOrEmpty().not()

            // A null or empty URL opens the services screen instead of a web view.
            if (hasUrl.not()) {
                appState.navigateWithStack(
                    route = ServicesRoute.Services.route
                )
            } else {
                // The URL is encoded so that its slashes and query characters stay inside a single
                // route segment.
                appState.navigateWithStack(
                    route = "WEBVIEW/" + Uri.encode(item.url) + "/" + section + "?source=notification"
                )
            }
        }

        else -> {}
    }
}
