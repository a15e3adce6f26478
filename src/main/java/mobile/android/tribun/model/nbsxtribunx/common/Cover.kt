/*
 * Gson model of a cover; each field is null when its JSON key is absent.
 */
package mobile.android.tribun.model.nbsxtribunx.common

import com.google.gson.annotations.SerializedName

data class Cover(
    @SerializedName("fileName")
    val fileName: String?,
    @SerializedName("signature")
    val signature: String?,
    @SerializedName("url")
    val url: String?
)
