/*
 * Advances a playlist when a video ends by selecting the next item in the view model and loading
 * its VOD detail, or otherwise hands control to the supplied end callback.
 */
package nbs.nucleo.android_tribun_player

import nbs.nucleo.android_tribun_player.data.playlist.model.VideoItem

/**
 * Moves on to the next playlist video, or runs manageControllerOnEndAndTransitionForPlaylist
 * when there is no next video.
 */
internal class PlaylistEndHandler(
    private val playlistVideos: List<VideoItem>,
    private val currentPlayingPlaylistVideoPair: Pair<Int, String>,
    private val activity: TribunNucleoDetailActivity,
) : (() -> Unit) -> Unit {
    override fun invoke(manageControllerOnEndAndTransitionForPlaylist: () -> Unit): Unit {
        // With 3 videos, current index 1 advances to 2, while index 2 or an empty list runs the
        // callback.
        if (playlistVideos.isNotEmpty() && currentPlayingPlaylistVideoPair.first < playlistVideos.size - 1) {
            val nextIndex = currentPlayingPlaylistVideoPair.first + 1
            // A missing HLS URL or xid falls back to an empty string rather than skipping the
            // item.
            activity.viewModel.setPlaylistVideoItem(
                nextIndex,
                playlistVideos[nextIndex].playback?.hls?.url ?: ""
            )
            activity.viewModel.getDetailVod(playlistVideos[nextIndex].xid ?: "", false)
        } else {
            manageControllerOnEndAndTransitionForPlaylist()
        }
    }
}
