/*
 * Gson model of a video section config, holding an alias and a title.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class ConfigVideoSection(
    @SerializedName("alias")  val alias: String,
    @SerializedName("title") val title: String
)
