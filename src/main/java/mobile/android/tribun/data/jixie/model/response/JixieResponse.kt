/*
 * Gson response shared by every Jixie call: an optional client_id and a success flag.
 */
package mobile.android.tribun.data.jixie.model.response

import com.google.gson.annotations.SerializedName

data class JixieResponse(
    @SerializedName("client_id")
    val clientId: String? = null,

    @SerializedName("success")
    val success: Boolean? = null
)
