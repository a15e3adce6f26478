package mobile.android.tribun.model.nbsxtribunx.playlist.list

import com.google.gson.annotations.SerializedName
import mobile.android.tribun.model.nbsxtribunx.common.Cover
import mobile.android.tribun.model.nbsxtribunx.common.ModifiedBy
import mobile.android.tribun.model.nbsxtribunx.common.Status

/**
 * One user playlist in a playlist section or search result. Counts arrive as strings.
 */
data class PlaylistItem(
    @SerializedName("xid") val xid: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("totalVideo") val totalVideo: String? = null,
    @SerializedName("totalView") val totalView: String? = null,
    @SerializedName("cover") val cover: Cover? = null,
    @SerializedName("status") val status: Status? = null,
    @SerializedName("playlistSectionXid") val playlistSectionXid: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("createdBy") val createdBy: ModifiedBy? = null,
    @SerializedName("modifiedBy") val modifiedBy: ModifiedBy? = null,
)
