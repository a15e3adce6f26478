/*
 * Toggles the bookmark for the playlist detail. Users who are not logged in are sent to login.
 * Otherwise the shared flag flips, and the detail is saved or deleted to match it.
 */
package mobile.android.tribun.ui.playlist.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import mobile.android.tribun.core.viewmodels.bookmark.BookmarkVideoViewModel
import mobile.android.tribun.model.nbsxtribunx.playlist.mapper.toVideoDetailDataForBookmarked
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty
import mobile.android.tribun.ui.playlist.detail.state.PlaylistDetailAndVideos

internal class BookmarkToggleAction(
        private val bookmarkViewModel: BookmarkVideoViewModel,
        private val navigateToLogin: () -> Unit,
        private val playlistDetailAndVideos: State<PlaylistDetailAndVideos>,
        private val isBookmarked: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // Guests leave through navigateToLogin, and isBookmarked stays untouched.
        if (!bookmarkViewModel.isLoggedIn()) {
            navigateToLogin.invoke()
            return
        }
        if (playlistDetailAndVideos.value.detail != null) {
            val videoDetailXid = playlistDetailAndVideos.value.detail?.xid.getValueOrEmpty()
            // The flag flips before the suspending save or delete, so observers see the new value
            // at once. For example, false becomes true, and then saveBookmarkVideo runs.
            isBookmarked.value = !isBookmarked.value
            if (isBookmarked.value) {
                bookmarkViewModel.saveBookmarkVideo(
                        playlistDetailAndVideos.value.detail.toVideoDetailDataForBookmarked()
                )
            } else {
                // Deleting needs only the xid, while saving maps the whole detail first.
                bookmarkViewModel.deleteBookmarkVideo(videoDetailXid)
            }
        }
    }
}
