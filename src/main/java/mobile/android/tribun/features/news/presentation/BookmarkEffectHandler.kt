/*
 * Reacts to bookmark effects by either sending the user to the login screen or showing a short
 * snackbar on the shared host.
 */
package mobile.android.tribun.features.news.presentation

import androidx.compose.material3.SnackbarDuration

import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.auth.presentation.navigation.AuthRoute
import mobile.android.tribun.features.bookmark.presentation.event.BookmarkEffect
import mobile.android.tribun.features.bookmark.presentation.navigation.BookmarkRoute

class BookmarkEffectHandler(private val appState: DorvanoAppState) {
    suspend fun handle(effect: BookmarkEffect) {
        when (effect) {
            is BookmarkEffect.LoginRequired -> {
                // The login route is built with the bookmark route as its argument and opened
                // through navigateWithStack.
                appState.navigateWithStack(AuthRoute.Login.build(BookmarkRoute.Bookmark.route))
            }

            is BookmarkEffect.Message -> {
                // The action label is "success" when isError is false and "failed" otherwise. The
                // call suspends until the snackbar goes away.
                appState.snackbarHostState.showSnackbar(
                    message = effect.text,
                    actionLabel = if (!effect.isError) "success" else "failed",
                    duration = SnackbarDuration.Short
                )
            }
        }
    }
}
