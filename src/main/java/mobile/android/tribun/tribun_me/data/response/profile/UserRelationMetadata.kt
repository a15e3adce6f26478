/*
 * Paging details sent with a relation list; only maxResult is an Int, while limit, skip, sortBy,
 * count and nextToken stay nullable strings.
 */
package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

data class UserRelationMetadata(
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
