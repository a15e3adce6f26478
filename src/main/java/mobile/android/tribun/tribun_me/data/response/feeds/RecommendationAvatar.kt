/*
 * Holds an avatar's file name, URL and signature, each nullable so an absent JSON key leaves null.
 */
package mobile.android.tribun.tribun_me.data.response.feeds

import com.google.gson.annotations.SerializedName

data class RecommendationAvatar(
    @SerializedName("fileName")val fileName: String?,
    @SerializedName("url")val url: String?,
    @SerializedName("signature")val signature: String?,
)
