/*
 * Gson fills these three nullable strings by JSON key; absent keys stay null.
 */
package mobile.android.tribun.model.nbsxtribunx.live

import com.google.gson.annotations.SerializedName

data class Hls(
    @SerializedName("fileName")
    val fileName: String?,
    @SerializedName("signature")
    val signature: String?,
    @SerializedName("url")
    val url: String?
)
