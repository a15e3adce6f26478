/*
 * Gson fills this class from JSON by the key in each SerializedName annotation.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so any key absent from the JSON stays null.
 */
data class Metadata(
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
