package mobile.android.tribun.model.nbsxtribunx.playlist.detail

import com.google.gson.annotations.SerializedName

/** GET v1/users/playlists/{xid}. */
data class DetailPlaylistResponse(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: PlaylistData?
)
