/*
 * Gson maps the four nullable strings by their JSON keys; absent keys yield null.
 */
package mobile.android.tribun.model.nbsxtribunx.live

import com.google.gson.annotations.SerializedName

data class Input(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("path")
    val path: String?,
    @SerializedName("streamKey")
    val streamKey: String?
)
