/*
 * Function object that, when invoked, calls navigateWithStack on the captured appState with the
 * route built by BookmarkRoute.Bookmark.createRoute().
 */
package mobile.android.tribun

import mobile.android.tribun.features.bookmark.presentation.navigation.BookmarkRoute

private class DorvaNoAppBookmarkAction(private val appState: DorvanoAppState) : () -> Unit {
    override fun invoke() = appState.navigateWithStack(BookmarkRoute.Bookmark.createRoute())
}
