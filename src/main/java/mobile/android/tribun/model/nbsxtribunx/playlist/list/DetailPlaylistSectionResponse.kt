/*
 * Gson shape of the playlist-section reply. Every field is nullable, so an absent section leaves
 * data null.
 */
package mobile.android.tribun.model.nbsxtribunx.playlist.list

import com.google.gson.annotations.SerializedName

/** GET v1/users/{categoryXid}/playlist-sections: the playlist section of a category. */
data class DetailPlaylistSectionResponse(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: PlaylistSectionData?
)

/**
 * Only the section's xid and name are read.
 */
data class PlaylistSectionData(
    @SerializedName("xid") val xid: String?,
    @SerializedName("name") val name: String?
)
