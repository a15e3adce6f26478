/*
 * Social-login reply that Gson maps from JSON, with the keys remember, token64 and login_with
 * renamed to Kotlin properties; every field except message is declared non-null.
 */
package mobile.android.tribun.services

import com.google.gson.annotations.SerializedName

data class LoginSocialResponse(
    val status: Boolean,
    val token: String,
    val user: UserSocialResponse,
    @SerializedName("expire_at")
    val expireAt: Long,
    @SerializedName("remember")
    val rememberme: String,
    @SerializedName("token64")
    val tokenEE: String,
    @SerializedName("login_with")
    val loginWith: String,
    val message: String?

){
    /**
     * Same shape as the generated data class text, but the string fields are wrapped in single
     * quotes, and the user appears through its own toString.
     */
    override fun toString(): String {
        return "LoginSocialResponse(status=$status, token='$token', user=$user, expireAt=$expireAt, rememberme='$rememberme', tokenEE='$tokenEE', loginWith='$loginWith', message=$message)"
    }
}
