/*
 * Gson-mapped paging metadata. Limit, skip and count arrive as strings, while maxResult is an Int.
 */
package mobile.android.tribun.tribun_me.data.response.feeds

import com.google.gson.annotations.SerializedName

/**
 * No value is parsed here, so callers convert the strings and handle null themselves.
 */
data class RecommendationFigureMetadata(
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
