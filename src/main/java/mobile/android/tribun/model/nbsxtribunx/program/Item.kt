/*
 * Maps one program category entry from JSON via Gson; every field is nullable, so missing keys
 * come through as null.
 */
package mobile.android.tribun.model.nbsxtribunx.program

import com.google.gson.annotations.SerializedName

import mobile.android.tribun.model.nbsxtribunx.common.ModifiedBy
import mobile.android.tribun.model.nbsxtribunx.common.Status
import mobile.android.tribun.model.nbsxtribunx.common.VideoOrientation

/**
 * Timestamps and version stay raw strings, and videoCount is null, not zero, when its key is
 * absent.
 */
data class Item(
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
