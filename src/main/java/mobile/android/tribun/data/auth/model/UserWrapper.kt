/*
 * Gson parses the JSON key "user" into UserDetail, next to a token string and a Boolean status,
 * with every field nullable.
 */
package mobile.android.tribun.data.auth.model

import com.google.gson.annotations.SerializedName

data class UserWrapper(
    @SerializedName("iss") val iss: String?,
    @SerializedName("expire_at") val expireAt: Int?,
    @SerializedName("loginwith") val loginwith: String?,
    @SerializedName("user") val userDetail: UserDetail?,
    @SerializedName("status") val status: Boolean?,
    @SerializedName("token") val token: String?
)
