/*
 * Gson model grouping a user's optional Google and Facebook platform records.
 */
package mobile.android.tribun.data.auth.model

import com.google.gson.annotations.SerializedName

data class SocialData(
    @SerializedName("google") val google: PlatformData?,
    @SerializedName("facebook") val facebook: PlatformData?
)
