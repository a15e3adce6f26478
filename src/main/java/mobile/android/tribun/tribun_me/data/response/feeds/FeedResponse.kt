/*
 * Holds the feed entries and the metadata read from the response keys items and metadata.
 */
package mobile.android.tribun.tribun_me.data.response.feeds

import com.google.gson.annotations.SerializedName

data class FeedResponse(
    @SerializedName("items")
    val items: List<FeedItem>?,
    @SerializedName("metadata")
    val metadata: Metadata?
)
