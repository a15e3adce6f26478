/*
 * Request body for the Jixie tracking call; Gson maps each property to its SerializedName key, so
 * clientId is written as client_id. Every field defaults to null, so callers set only the fields
 * they need.
 */
package mobile.android.tribun.data.jixie.model.request

import com.google.gson.annotations.SerializedName

data class JixieRequest(
    @SerializedName("accountid")
    val accountid: String? = null,

    @SerializedName("referer")
    val referer: String? = null,

    @SerializedName("payload")
    val payload: Map<String, String>? = null,

    @SerializedName("domain")
    val domain: String? = null,

    @SerializedName("action")
    val action: String? = null,

    @SerializedName("deviceid")
    val deviceid: String? = null,

    @SerializedName("client_id")
    val clientId: String? = null,

    @SerializedName("sha256mail")
    val sha256mail : String? = null
)
