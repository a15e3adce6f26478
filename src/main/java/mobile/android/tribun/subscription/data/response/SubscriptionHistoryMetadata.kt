/*
 * Holds the paging details of a history response. limit, skip and count arrive as strings while
 * maxResult is an Int, so callers convert them before comparing.
 */
package mobile.android.tribun.subscription.data.response

import com.google.gson.annotations.SerializedName

data class SubscriptionHistoryMetadata(
    @SerializedName("limit")
    val limit: String?,

    @SerializedName("skip")
    val skip: String?,

    @SerializedName("sortBy")
    val sortBy: String?,

    @SerializedName("count")
    val count: String?,

    @SerializedName("maxResult")
    val maxResult: Int?,

    @SerializedName("nextToken")
    val nextToken: String?
)
