/*
 * Groups the callbacks for playlist detail actions (bookmark, back, share, cover, navigation to
 * the player, refresh, retry and loading more videos) into one value that the UI can pass along.
 */
package mobile.android.tribun.ui.playlist.detail.state

import mobile.android.tribun.ui.playlist.list.model.RefreshIndicatorState
import nbs.nucleo.android_tribun_player.data.playlist.model.VideoItem

/**
 * Every field is required, so whoever builds this must supply a handler for each action.
 */
data class PlaylistDetailEvent(
    val onBookmarkClick: () -> Unit,
    val onBackClick: () -> Unit,
    val onShareClick: () -> Unit,
    val onCoverClick: () -> Unit,
    val onNavigateToPlayer: (String, Int, List<VideoItem>, String) -> Unit,
    val onUpdateRefreshIndicatorState: (RefreshIndicatorState) -> Unit,
    val onPlayAllPlaylistVideos: (playlistId: String) -> Unit,
    val onRefresh: () -> Unit,
    val onRetry: () -> Unit,
    val onGetMoreVideos: () -> Unit,
)
