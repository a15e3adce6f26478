package mobile.android.tribun.ui.playlist.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import mobile.android.tribun.core.viewmodels.bookmark.BookmarkVideoViewModel
import mobile.android.tribun.ui.playlist.detail.components.VideoListItem
import mobile.android.tribun.ui.playlist.list.PaginationLoadingRow
import mobile.android.tribun.ui.playlist.detail.state.PlaylistDetailAndVideos
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty
import nbs.nucleo.android_tribun_player.data.playlist.model.VideoItem

/** Toggles the playlist bookmark, or sends a signed-out user to login. */
internal suspend fun launchBookmarkAsync(
    bookmarkViewModel: BookmarkVideoViewModel,
    login: () -> Unit,
    playlistDetailAndVideos: State<PlaylistDetailAndVideos>,
    isBookmarked: MutableState<Boolean>,
) = BookmarkToggleAction(bookmarkViewModel, login, playlistDetailAndVideos, isBookmarked)()

/** One video row of the playlist; a tap opens the player at that video with the whole list. */
@Composable
internal fun playlistVideoItem(
    videos: List<VideoItem>,
    onNavigateToPlayer: (id: String, index: Int, videos: List<VideoItem>) -> Unit,
    originalList: List<VideoItem>,
    index: Int,
) {
    val video = videos[index]
    VideoListItem(
        data = video,
        onClick = { onNavigateToPlayer(video.xid.getValueOrEmpty(), index, originalList) }
    )
}

/** The loading row under the last video while the next page loads. */
@Composable
internal fun PaginationLoading() = PaginationLoadingRow()
