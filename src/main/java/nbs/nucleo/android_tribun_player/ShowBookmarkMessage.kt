/*
 * Syncs the bookmark flag after a bookmark request finishes and shows the request's result message
 * in a short snackbar.
 */
package nbs.nucleo.android_tribun_player

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.update
import mobile.android.tribun.core.viewmodels.bookmark.BookmarkVideoState

internal suspend fun TribunNucleoDetailActivity.showBookmarkMessage(
    bookmarkedResponse: BookmarkVideoState,
    snackbarHostState: SnackbarHostState
) {
    _isBookmarkedState.update { bookmarkViewModel.isBookmarkedVideo(xid) }
    // With no message, nothing is shown and nothing is cleared.
    bookmarkedResponse.message?.let { message ->
        val actionLabel =
            if (bookmarkedResponse.isError) "error" else "success"
        // showSnackbar suspends until the snackbar is dismissed or its action is pressed, so
        // clearMessage runs only after that; the label is just the text "error" or "success".
        snackbarHostState.showSnackbar(
            message = message,
            actionLabel = actionLabel,
            duration = SnackbarDuration.Short
        )
        bookmarkViewModel.clearMessage()
    }
}
