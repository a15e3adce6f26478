/*
 * Gson-mapped reply to a notification request, carrying the device id, a message and a status
 * string.
 */
package mobile.android.tribun.services

import com.google.gson.annotations.SerializedName

data class KGNotifResponse(
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
