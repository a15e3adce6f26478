/*
 * Gson builds a category from JSON, nesting ModifiedBy, Status and VideoOrientation objects beside
 * plain strings and a count.
 */
package mobile.android.tribun.model.nbsxtribunx.live

import com.google.gson.annotations.SerializedName
import mobile.android.tribun.model.nbsxtribunx.common.ModifiedBy
import mobile.android.tribun.model.nbsxtribunx.common.Status
import mobile.android.tribun.model.nbsxtribunx.common.VideoOrientation

/**
 * Timestamps and version stay raw strings; every field is nullable, so callers must null-check
 * videoCount before arithmetic.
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
    val updatedAt: String?,
    @SerializedName("version")
    val version: String?,
    @SerializedName("videoCount")
    val videoCount: Int?,
    @SerializedName("videoOrientation")
    val videoOrientation: VideoOrientation?,
    @SerializedName("xid")
    val xid: String?
)
