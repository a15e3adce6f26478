/*
 * Maps one subscription history entry from JSON through Gson. It nests SubscriptionHistoryType and
 * SubscriptionHistoryModifiedBy objects alongside Provider and StatusHistory. Times, price and
 * version stay raw strings, so any parsing or formatting is left to the code that reads the item.
 */
package mobile.android.tribun.subscription.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves null. Gson binds by the annotated
 * key, so purchaseAt is filled from purchasedAt.
 */
data class SubscriptionHistoryItem(
    @SerializedName("invoiceNumber")
    val invoiceNumber: String?,

    @SerializedName("purchasedAt")
    val purchaseAt: String?,

    @SerializedName("planName")
    val planName: String?,

    @SerializedName("startTime")
    val startTime: String?,

    @SerializedName("expiryTime")
    val expiryTime: String?,

    @SerializedName("type")
    val type: SubscriptionHistoryType?,

    @SerializedName("providerState")
    val providerState: String?,

    @SerializedName("provider")
    val provider: Provider?,

    @SerializedName("price")
    val price: String?,

    @SerializedName("currencyCode")
    val currencyCode: String?,

    @SerializedName("statusHistory")
    val statusHistory: StatusHistory?,

    @SerializedName("version")
    val version: String?,

    @SerializedName("createdAt")
    val createdAt: String?,

    @SerializedName("updatedAt")
    val updatedAt: String?,

    @SerializedName("modifiedBy")
    val modifiedBy: SubscriptionHistoryModifiedBy?,
)
