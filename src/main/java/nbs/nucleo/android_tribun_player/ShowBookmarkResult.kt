/*
 * Runs after a bookmark action. It refreshes the activity's bookmarked flag for the selected
 * video. If the view model has a message, it shows it as a short snackbar labelled "error" or
 * "success" and then clears it.
 */
package nbs.nucleo.android_tribun_player

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.update
import mobile.android.tribun.core.viewmodels.bookmark.BookmarkShortsState

suspend fun showBookmarkResult(
    activity: TribunNucleoDetailVerticalActivity,
    bookmarkedResponse: BookmarkShortsState,
    snackbarHostState: SnackbarHostState
) {
    activity._isBookmarkedState.update {
        // The flag is false when no video is selected; otherwise the view model decides.
        activity.selectedVideo != null && activity.bookmarkViewModel.isBookmarkedShorts(
            activity.selectedVideo!!.xid
        )
    }

    bookmarkedResponse.message?.let { message ->
        val status = if (bookmarkedResponse.isError) "error" else "success"
        snackbarHostState.showSnackbar(
            message = message,
            actionLabel = status,
            duration = SnackbarDuration.Short
        )
        // This runs only after showSnackbar resumes, which happens when the snackbar is dismissed
        // or times out.
        activity.bookmarkViewModel.clearMessage()
    }
}
