/*
 * Gson builds PostItem from a post object in search results, matching each property to the JSON
 * key in its @SerializedName. It nests PostOwner for the author, and reuses feed types for media,
 * mentions, location and modifiedBy and the auth Status type. Every property is nullable, so a
 * missing key or a JSON null gives null rather than an error.
 */
package mobile.android.tribun.tribun_me.data.response.search

import com.google.gson.annotations.SerializedName

import mobile.android.tribun.tribun_me.data.response.feeds.Location
import mobile.android.tribun.tribun_me.data.response.feeds.Media
import mobile.android.tribun.tribun_me.data.response.feeds.Mentioned
import mobile.android.tribun.tribun_me.data.response.feeds.ModifiedBy
import mobile.android.tribun.tribun_me.data.response.auth.Status

/**
 * Counters and timestamps stay as the strings the server sent. The three Boolean flags can also be
 * null, so a test such as isLiked == true treats null the same as false.
 */
data class PostItem(
    @SerializedName("xid")
    val xid: String?,
    @SerializedName("caption")
    val caption: String?,
    @SerializedName("owner")
    val owner: PostOwner?,
    @SerializedName("media")
    val media: List<Media>?,
    @SerializedName("mentioned")
    val mentioned: List<Mentioned>?,
    @SerializedName("location")
    val location: Location?,
    @SerializedName("totalLikes")
    val totalLikes: String?,
    @SerializedName("totalComments")
    val totalComments: String?,
    @SerializedName("totalShares")
    val totalShares: String?,
    @SerializedName("totalReposts")
    val totalReposts: String?,
    @SerializedName("status")
    val status: Status?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("version")
    val version: String?,
    @SerializedName("modifiedBy")
    val modifiedBy: ModifiedBy?,
    @SerializedName("isLiked")
    val isLiked: Boolean?,
    @SerializedName("isReposted")
    val isReposted: Boolean?,
    @SerializedName("isMyPost")
    val isMyPost: Boolean?,
    @SerializedName("reason")
    val reason: String?,
    @SerializedName("takeDownAt")
    val takeDownAt: String?
)
