/*
 * Carries the paging details of a feed response, which Gson fills from the JSON keys named in each
 * annotation.
 */
package mobile.android.tribun.tribun_me.data.response.feeds

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable; limit, skip and count arrive as strings, while maxResult arrives as a
 * number.
 */
data class Metadata(
    @SerializedName("limit") val limit: String?,
    @SerializedName("skip") val skip: String?,
    @SerializedName("sortBy") val sortBy: String?,
    @SerializedName("count") val count: String?,
    @SerializedName("maxResult") val maxResult: Int?,
    @SerializedName("nextToken") val nextToken: String?
) : Serializable
