package mobile.android.tribun.ui.playlist.detail.state

import mobile.android.tribun.model.nbsxtribunx.playlist.detail.PlaylistData
import nbs.nucleo.android_tribun_player.data.playlist.model.VideoItem

/**
 *  Playlist detail and videos data model
 * */
data class PlaylistDetailAndVideos(
    val detail: PlaylistData? = null,
    val videos: List<VideoItem> = emptyList(),
)
