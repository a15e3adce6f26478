/*
 * Turns bookmark effects into UI actions on the shared app state: a login requirement opens the
 * login route built with the bookmark route, and a message shows a short snackbar. The dispatch
 * exists twice, as an instance usable wherever a suspend (BookmarkEffect) -> Unit is expected and
 * as a companion function that takes the app state on each call.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.material3.SnackbarDuration
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.auth.presentation.navigation.AuthRoute
import mobile.android.tribun.features.bookmark.presentation.event.BookmarkEffect
import mobile.android.tribun.features.bookmark.presentation.navigation.BookmarkRoute

internal class BookmarkEffectHandler(
    private val appState: DorvanoAppState
) : suspend (BookmarkEffect) -> Unit {
    override suspend fun invoke(effect: BookmarkEffect) {
        when (effect) {
            is BookmarkEffect.LoginRequired -> {
                appState.navigateWithStack(AuthRoute.Login.build(BookmarkRoute.Bookmark.route))
            }
            is BookmarkEffect.Message -> {
                // showSnackbar suspends until the snackbar leaves the screen, so this call waits
                // there; isError true picks the "failed" label, false picks "success".
                appState.snackbarHostState.showSnackbar(
                    effect.text,
                    if (effect.isError) "failed" else "success",
                    duration = SnackbarDuration.Short
                )
            }

            else -> Unit
        }
    }

    companion object {
        suspend fun handle(
            appState: DorvanoAppState,
            effect: BookmarkEffect
        ) {
            when (effect) {
                is BookmarkEffect.LoginRequired -> {
                    appState.navigateWithStack(AuthRoute.Login.build(BookmarkRoute.Bookmark.route))
                }
                is BookmarkEffect.Message -> {
                    // Same result as invoke; withDismissAction = false only restates the Material3
                    // default.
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
}
