package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.material3.SnackbarDuration

import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.auth.presentation.navigation.AuthRoute
import mobile.android.tribun.features.bookmark.presentation.event.BookmarkEffect
import mobile.android.tribun.features.bookmark.presentation.navigation.BookmarkRoute

/**
 * Turns bookmark effects into navigation or a snackbar; effects other than LoginRequired and
 * Message are ignored.
 */
internal object BookmarkEffectHandler {
    suspend fun handle(
        appState: DorvanoAppState,
        effect: BookmarkEffect
    ) {
        when (effect) {
            is BookmarkEffect.LoginRequired -> {
                // Hands the bookmark route to the login route builder.
                appState.navigateWithStack(AuthRoute.Login.build(BookmarkRoute.Bookmark.route))
            }
            is BookmarkEffect.Message -> {
                // showSnackbar suspends until the snackbar is dismissed or times out, so handle
                // does not return before then.
                appState.snackbarHostState.showSnackbar(
                    message = effect.text,
                    actionLabel = if (effect.isError) "failed" else "success",
                    withDismissAction = false,
                    duration = SnackbarDuration.Short
                )
            }
            else -> Unit
        }
    }
}
