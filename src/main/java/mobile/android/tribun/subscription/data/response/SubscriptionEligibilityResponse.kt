/*
 * Holds the two invoice fields Gson reads from an eligibility reply; each is null when its key is
 * absent.
 */
package mobile.android.tribun.subscription.data.response

import com.google.gson.annotations.SerializedName

data class SubscriptionEligibilityResponse(
    @SerializedName("invoiceNumber")
    val invoiceNumber: String?,

    @SerializedName("invoiceRefUUID")
    val invoiceRefUUID: String?,
)
