/*
 * Gson model of one linked social account: type, user ID and last login, all nullable.
 */
package mobile.android.tribun.data.auth.model

import com.google.gson.annotations.SerializedName

data class PlatformData(
    @SerializedName("social_type") val socialType: String?,
    @SerializedName("social_userid") val socialUserid: String?,
    @SerializedName("last_login") val lastLogin: Int?
)
