package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

/**
 * @file: SubscriptionStatus.kt
 * @description: Data class for subscription status.
 */
data class SubscriptionStatus(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("name")
    val name: String?
)
