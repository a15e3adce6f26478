/*
 * Gson model of a manual login reply, mapping snake_case JSON keys onto Kotlin properties.
 */
package mobile.android.tribun.data.auth.model

import com.google.gson.annotations.SerializedName

/**
 * Only user and message are typed nullable.
 */
data class LoginManualResponse(
    @SerializedName("iss") val iss: String,
    @SerializedName("expire_at") val expireAt: Long,
    @SerializedName("xkmpss") val xkmpss: String,
    @SerializedName("remember_me") val rememberMe: String,
    @SerializedName("user") val user: UserManualLogin?,
    @SerializedName("status") val status: Boolean,
    @SerializedName("token") val token: String,
    @SerializedName("message") val message: String?
)
