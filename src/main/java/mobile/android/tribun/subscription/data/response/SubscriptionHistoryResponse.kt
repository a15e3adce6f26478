/*
 * Pairs the history item list with its paging metadata; either one is null when its key is
 * missing.
 */
package mobile.android.tribun.subscription.data.response

import com.google.gson.annotations.SerializedName

data class SubscriptionHistoryResponse(
    @SerializedName("items")
    val items: List<SubscriptionHistoryItem>?,
    @SerializedName("metadata")
    val metadata: SubscriptionHistoryMetadata?,
)
