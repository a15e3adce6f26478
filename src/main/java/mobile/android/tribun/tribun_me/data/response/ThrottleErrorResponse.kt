/*
 * Gson model for a throttle error body that exposes only its nullable metadata object.
 */
package mobile.android.tribun.tribun_me.data.response

import com.google.gson.annotations.SerializedName

data class ThrottleErrorResponse(
    @SerializedName("metadata") val metadata: ThrottleMetadataResponse?
)
