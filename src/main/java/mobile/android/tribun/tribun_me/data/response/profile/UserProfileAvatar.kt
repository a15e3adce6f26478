/*
 * Avatar image fields from the profile JSON: file name, URL and signature, each nullable.
 */
package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

data class UserProfileAvatar(
    @SerializedName("fileName") val fileName: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("signature") val signature: String?
)
