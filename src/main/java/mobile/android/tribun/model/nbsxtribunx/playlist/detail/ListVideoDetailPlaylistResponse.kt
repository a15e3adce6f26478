package mobile.android.tribun.model.nbsxtribunx.playlist.detail

import com.google.gson.annotations.SerializedName
import nbs.nucleo.android_tribun_player.data.playlist.model.PlaylistVideosData

/** GET v1/users/playlists/{xid}/videos: a page of the playlist's videos with its metadata. */
data class ListVideoDetailPlaylistResponse(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: PlaylistVideosData?
)
