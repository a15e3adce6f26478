package mobile.android.tribun.model.nbsxtribunx.playlist.detail

import com.google.gson.annotations.SerializedName
import mobile.android.tribun.model.nbsxtribunx.common.Cover

/** Detail of one playlist: name, description, cover and counts (strings as sent). */
data class PlaylistData(
    @SerializedName("xid") val xid: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("totalVideo") val totalVideo: String?,
    @SerializedName("totalView") val totalView: String?,
    @SerializedName("cover") val cover: Cover?
)
