/*
 * Maps a video category from JSON via Gson, with the same keys as the program Item.
 */
package mobile.android.tribun.model.nbsxtribunx.vod

import com.google.gson.annotations.SerializedName

import mobile.android.tribun.model.nbsxtribunx.common.ModifiedBy
import mobile.android.tribun.model.nbsxtribunx.common.Status
import mobile.android.tribun.model.nbsxtribunx.common.VideoOrientation

/**
 * Only the first four fields are nullable; the last five are non-null, so direct construction or
 * copy must supply them and callers read them without checks.
 */
data class Category(
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("modifiedBy")
    val modifiedBy: ModifiedBy?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("status")
    val status: Status?,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("version")
    val version: String,
    @SerializedName("videoCount")
    val videoCount: Int,
    @SerializedName("videoOrientation")
    val videoOrientation: VideoOrientation,
    @SerializedName("xid")
    val xid: String
)
