/*
 * Gson shape of the share-playlist reply. Every field is nullable, so a missing key becomes null.
 */
package mobile.android.tribun.model.nbsxtribunx.playlist.detail

import com.google.gson.annotations.SerializedName

/** PUT v1/users/playlists/{xid}/share: the link to share. */
data class SharePlaylistResponse(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: SharePlaylistData?
)

/**
 * url is null when the reply omits it.
 */
data class SharePlaylistData(
    @SerializedName("url") val url: String?
)
