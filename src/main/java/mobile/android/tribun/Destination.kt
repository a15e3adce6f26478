package mobile.android.tribun

import android.net.Uri
import mobile.android.tribun.features.bookmark.presentation.navigation.BookmarkRoute
import mobile.android.tribun.features.notification.presentation.navigation.NotificationRoute

/**
 * Routes of the app's top-level screens, as the top bar and the bottom bar navigate to them.
 * A route without its optional arguments matches the registered pattern with those arguments.
 */
object Destination {
    const val START = "START"
    const val NEWS = "NEWS"
    const val VIDEO = "VIDEO"
    const val TRIBUN_ME = "TRIBUN_ME"
    const val SEARCH = "SEARCH"
    const val PLAYLIST = "Playlist"
    val BOOKMARK = BookmarkRoute.Bookmark.route
    val NOTIFICATION = NotificationRoute.Notification.route

    fun playlistRoute(title: String, playlistXid: String): String =
        "$PLAYLIST?title=${Uri.encode(title)}&playlistXid=${Uri.encode(playlistXid)}"
}
