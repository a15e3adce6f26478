/*
 * Gson model of a logout reply: an optional message and a status flag.
 */
package mobile.android.tribun.data.auth.model

import com.google.gson.annotations.SerializedName

data class LogoutResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: Boolean
)
