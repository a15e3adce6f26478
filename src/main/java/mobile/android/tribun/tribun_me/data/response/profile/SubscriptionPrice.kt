package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

/**
 * @file: SubscriptionPrice.kt
 * @description: Data class for subscription pricing.
 */
data class SubscriptionPrice(
    @SerializedName("currencyCode")
    val currencyCode: String?,

    @SerializedName("price")
    val price: String?
)
