/*
 * Gson model of response metadata; count, limit and skip are parsed as strings, maxResult as an
 * integer, nextToken as text.
 */
package mobile.android.tribun.model.nbsxtribunx.common

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("count")
    val count: String?,
    @SerializedName("limit")
    val limit: String?,
    @SerializedName("maxResult")
    val maxResult: Int?,
    @SerializedName("nextToken")
    val nextToken: String?,
    @SerializedName("skip")
    val skip: String?,
    @SerializedName("sortBy")
    val sortBy: String?
)
