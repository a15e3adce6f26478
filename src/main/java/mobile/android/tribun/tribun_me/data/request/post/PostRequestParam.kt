/*
 * Gson request body for creating a post. It combines a caption, a Location borrowed from the feeds
 * response models, a list of media file entries, a list of mentioned entries and a version number.
 */
package mobile.android.tribun.tribun_me.data.request.post

import com.google.gson.annotations.SerializedName
import mobile.android.tribun.tribun_me.data.response.feeds.Location

/**
 * Every field defaults to null, so Gson leaves unset fields out of the JSON unless null
 * serialization is enabled.
 */
data class PostRequestParam(
    @SerializedName("caption")
    val caption: String? = null,
    @SerializedName("location")
    val location: Location? = null,
    @SerializedName("media")
    val media: List<MediaPost>? = null,
    @SerializedName("mentioned")
    val mentioned: List<Mentioned>? = null,
    @SerializedName("version")
    val version: Int? = null,
)
