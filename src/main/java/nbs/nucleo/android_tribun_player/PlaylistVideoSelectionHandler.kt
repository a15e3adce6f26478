/*
 * Switches playback to the tapped playlist index, then requests that video's detail. Tapping the
 * index that is already playing does nothing.
 */
package nbs.nucleo.android_tribun_player

import nbs.nucleo.android_tribun_player.data.playlist.model.VideoItem

internal class PlaylistVideoSelectionHandler(
    private val currentPlayingPlaylistVideoPair: Pair<Int, String>,
    private val playlistVideos: List<VideoItem>,
    private val activity: TribunNucleoDetailActivity
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        if (currentPlayingPlaylistVideoPair.first != index) {
            activity.viewModel.setPlaylistVideoItem(
                watchIndex = index,
                urlVideo = playlistVideos[index].playback?.hls?.url ?: ""
            )
            activity.viewModel.getDetailVod(playlistVideos[index].xid ?: "", false)
        }
    }
}
