/*
 * Asks the bookmark view model whether the playlist's current detail is bookmarked and writes the
 * answer into a shared Compose state.
 */
package mobile.android.tribun.ui.playlist.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import mobile.android.tribun.core.viewmodels.bookmark.BookmarkVideoViewModel
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty
import mobile.android.tribun.ui.playlist.detail.state.PlaylistDetailAndVideos

private class BookmarkStatusRefreshAction(
        private val bookmarkViewModel: BookmarkVideoViewModel,
        private val playlistDetailAndVideos: State<PlaylistDetailAndVideos>,
        private val isBookmarked: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // With a null detail nothing runs, and isBookmarked keeps its previous value.
        if (playlistDetailAndVideos.value.detail != null) {
            val videoDetailXid = playlistDetailAndVideos.value.detail?.xid.getValueOrEmpty()
            // isBookmarkedVideo suspends, so the flag changes only after that lookup returns.
            isBookmarked.value = bookmarkViewModel.isBookmarkedVideo(videoDetailXid)
        }
    }
}
