/*
 * Holds the JSON reply from the subscribe and unsubscribe calls, with Gson mapping the device_id
 * key onto deviceId.
 */
package mobile.android.tribun.data.notification.model.response

import com.google.gson.annotations.SerializedName

data class KGNotifResponse(
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: String
)
