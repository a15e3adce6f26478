/*
 * Gson shape of one page of playlists. PlaylistPagingSource reads data.items.
 */
package mobile.android.tribun.model.nbsxtribunx.playlist.list

import com.google.gson.annotations.SerializedName
import mobile.android.tribun.model.nbsxtribunx.common.Metadata

/** GET v1/users/playlists: one page of playlists. */
data class PlaylistListResponse(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: PlaylistListData?
)

/**
 * items may be null. PlaylistPagingSource turns that into an empty page.
 */
data class PlaylistListData(
    @SerializedName("items") val items: List<PlaylistItem>?,
    @SerializedName("metadata") val metadata: Metadata?
)
