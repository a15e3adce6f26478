package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

/**
 * @file: SubscriptionBenefit.kt
 * @description: Data class for a subscription benefit item.
 */
data class SubscriptionBenefit(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("key")
    val key: String?
)
