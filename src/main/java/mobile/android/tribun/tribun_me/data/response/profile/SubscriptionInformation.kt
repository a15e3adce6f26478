package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

/**
 * @file: SubscriptionInformation.kt
 * @description: Data class for detailed subscription information.
 */
data class SubscriptionInformation(
    @SerializedName("packageName")
    val packageName: String?,

    @SerializedName("planName")
    val planName: String?,

    @SerializedName("startTime")
    val startTime: String?,

    @SerializedName("expiryTime")
    val expiryTime: String?,

    @SerializedName("nextRenewalPrice")
    val nextRenewalPrice: SubscriptionPrice?
)
