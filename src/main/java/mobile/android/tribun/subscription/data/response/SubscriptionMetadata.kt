/*
 * Holds paging details that come back alongside a plan list. Every field is nullable, so any key
 * missing from the JSON reads as null.
 */
package mobile.android.tribun.subscription.data.response

import com.google.gson.annotations.SerializedName

data class SubscriptionMetadata(
    @SerializedName("limit") val limit: String?,
    @SerializedName("skip") val skip: String?,
    @SerializedName("sortBy") val sortBy: String?,
    @SerializedName("count") val count: String?,
    @SerializedName("maxResult") val maxResult: Int?,
    @SerializedName("nextToken") val nextToken: String?
)
