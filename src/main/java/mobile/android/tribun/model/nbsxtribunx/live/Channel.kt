/*
 * Gson reads a live channel's name, nested Status and an id kept as a string, unlike Status's
 * integer id.
 */
package mobile.android.tribun.model.nbsxtribunx.live

import com.google.gson.annotations.SerializedName
import mobile.android.tribun.model.nbsxtribunx.common.Status

data class Channel(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("status")
    val status: Status?
)
