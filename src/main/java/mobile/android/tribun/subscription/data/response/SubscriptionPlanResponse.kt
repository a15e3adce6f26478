package mobile.android.tribun.subscription.data.response

import com.google.gson.annotations.SerializedName

/**
 * Top-level body of a plan list response. Items and metadata are both null when their JSON keys
 * are absent.
 */
data class SubscriptionPlanResponse(
    @SerializedName("items") val items: List<SubscriptionItem>?,
    @SerializedName("metadata") val metadata: SubscriptionMetadata?
)
