package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

/**
 * @file: SubscriptionPlanInformation.kt
 * @description: Data class for subscription plan information.
 */
data class SubscriptionPlanInformation(
    @SerializedName("name")
    val name: String?,

    @SerializedName("status")
    val status: SubscriptionStatus?
)
