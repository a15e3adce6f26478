/*
 * Login reply that Gson fills from JSON, mapping the snake_case keys expire_at and remember_me
 * onto camelCase properties.
 */
package mobile.android.tribun.services

import com.google.gson.annotations.SerializedName
import mobile.android.tribun.model.User

data class LoginResponse(
    val status: Boolean,
    val token: String?,
    val user: User,
    @SerializedName("expire_at")
    val expireAt: Long,
    @SerializedName("remember_me")
    val rememberme: String?,
    var message: String?,
    val xkmpss: String?

)
