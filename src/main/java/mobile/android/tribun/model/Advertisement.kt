/*
 * Describes one advertisement as parsed by Gson, with each field bound to a snake_case JSON key
 * through SerializedName.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class Advertisement(
    @SerializedName("date")
    val date: String,
    @SerializedName("location")
    val location: String,
    @SerializedName("location_url")
    val locationUrl: String,
    @SerializedName("price")
    val price: Long,
    @SerializedName("sublocation")
    val sublocation: String,
    @SerializedName("sublocation_url")
    val sublocationUrl: String,
    @SerializedName("thumb")
    val thumb: String,
    @SerializedName("times_ago")
    val timesAgo: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String
)
