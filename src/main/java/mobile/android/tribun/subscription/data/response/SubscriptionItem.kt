/*
 * Gson reads one subscription plan from JSON into this class, binding each property to its key
 * with @SerializedName. Type, free trial and modifier arrive as nested objects, and the price
 * fields stay strings.
 */
package mobile.android.tribun.subscription.data.response

import com.google.gson.annotations.SerializedName
import mobile.android.tribun.subscription.data.response.SubscriptionHistoryModifiedBy as ModifiedBy

/**
 * Every property except description is nullable, so absent keys read as null. Gson sets fields
 * reflectively and skips Kotlin null checks, so description may also be null.
 */
data class SubscriptionItem(
    @SerializedName("xid") val xid: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("basePrice") val basePrice: String?,
    @SerializedName("currencyCode") val currencyCode: String?,
    @SerializedName("isBestPrice") val isBestPrice: Boolean?,
    @SerializedName("providerSubscriptionId") val providerSubscriptionId: String?,
    @SerializedName("providerBasePlanId") val providerBasePlanId: String?,
    @SerializedName("type") val type: SubscriptionType?,
    @SerializedName("freeTrial") val freeTrial: FreeTrial?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("updatedAt") val updatedAt: String?,
    @SerializedName("modifiedBy") val modifiedBy: ModifiedBy?,
    @SerializedName("version") val version: String?,
    @SerializedName("description") val description: String
)
