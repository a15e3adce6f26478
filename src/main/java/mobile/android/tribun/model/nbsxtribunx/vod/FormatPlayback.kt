/*
 * Holds a playback file's name, signature and url as read from JSON; any may be null.
 */
package mobile.android.tribun.model.nbsxtribunx.vod

import com.google.gson.annotations.SerializedName

data class FormatPlayback(
    @SerializedName("fileName")
    val fileName: String?,
    @SerializedName("signature")
    val signature: String?,
    @SerializedName("url")
    val url: String?
)
