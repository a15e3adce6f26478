/*
 * Gson model holding a shared post's url and its expiredAt value, both nullable strings.
 */
package mobile.android.tribun.tribun_me.data.response.share

import com.google.gson.annotations.SerializedName

data class SharePostResponse(
    @SerializedName("url")
    val url: String?,
    @SerializedName("expiredAt")
    val expiredAt: String?
)
