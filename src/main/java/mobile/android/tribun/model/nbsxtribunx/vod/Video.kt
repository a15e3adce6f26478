/*
 * Source video reference read from JSON; file name, signature and URL are each null when omitted.
 */
package mobile.android.tribun.model.nbsxtribunx.vod

import com.google.gson.annotations.SerializedName

data class Video(
    @SerializedName("fileName") val fileName: String?,
    @SerializedName("signature") val signature: String?,
    @SerializedName("url") val url: String?
)
