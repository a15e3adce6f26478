package mobile.android.tribun.subscription.data.request

import com.google.gson.annotations.SerializedName

/**
 * Body of POST v1/users/subscription/purchase/google: the plan bought, the encrypted Play purchase
 * token and the invoice number the eligibility check returned.
 */
data class PurchaseRequest(
    @SerializedName("subscriptionId") val subscriptionId: String,
    @SerializedName("purchasedToken") val purchasedToken: String,
    @SerializedName("invoiceNumber") val invoiceNumber: String
)
