/*
 * Gson model of a profile avatar: file name, URL and signature strings, each null when absent from
 * the JSON.
 */
package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

data class UserTribunMeProfileAvatar(
    @SerializedName("fileName")
    val fileName: String?,

    @SerializedName("url")
    val url: String?,

    @SerializedName("signature")
    val signature: String?
)
