/*
 * Builds the bookmark navigation route with an optional, URL-encoded sectionTo query argument.
 */
package mobile.android.tribun.features.bookmark.presentation.navigation

import android.net.Uri

sealed class BookmarkRoute(val route: String = "") {
    data object Bookmark : BookmarkRoute("bookmark") {
        const val ARG_SECTION_TO = "sectionTo"

        fun createRoute(sectionTo: String? = null): String {
            // Null or blank gives plain "bookmark"; "a b" gives "bookmark?sectionTo=a%20b".
            if (sectionTo.isNullOrBlank()) {
                return route
            }
            return "$route?$ARG_SECTION_TO=${Uri.encode(sectionTo)}"
        }

        /**
         * Placeholder pattern for registering the destination.
         */
        val routeWithArgs: String = "$route?$ARG_SECTION_TO={$ARG_SECTION_TO}"
    }
}
