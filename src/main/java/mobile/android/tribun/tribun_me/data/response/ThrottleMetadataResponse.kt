/*
 * Gson model that reads timeRemaining as a nullable String rather than a number.
 */
package mobile.android.tribun.tribun_me.data.response

import com.google.gson.annotations.SerializedName

data class ThrottleMetadataResponse(
    @SerializedName("timeRemaining") val timeRemaining: String?
)
