/*
 * Gson model of a social login reply, carrying the token, its expiry and the provider used.
 */
package mobile.android.tribun.data.auth.model

import com.google.gson.annotations.SerializedName

/**
 * remember is an Int here, whereas the manual reply's remember_me is a String.
 */
data class LoginSocialResponse(
    @SerializedName("remember") val remember: Int,
    @SerializedName("token64") val token64: String,
    @SerializedName("expire_at") val expireAt: Long,
    @SerializedName("login_with") val loginWith: String,
    @SerializedName("user") val userWrapper: UserWrapper?,
    @SerializedName("status") val status: Boolean,
    @SerializedName("token") val token: String,
    @SerializedName("message") val message: String?
)
