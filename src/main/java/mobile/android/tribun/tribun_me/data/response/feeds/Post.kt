/*
 * Holds one feed post as read from a JSON response. Every field is nullable, so a null value in
 * the JSON is accepted. Counters, timestamps and version arrive as strings, while owner, media,
 * mentions, location, status and editor use their own response types.
 */
package mobile.android.tribun.tribun_me.data.response.feeds

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import mobile.android.tribun.tribun_me.data.response.auth.Status

/**
 * Both kotlinx.serialization and Gson annotations are present. Each SerializedName value matches
 * its property name, so both decoders read the same JSON keys.
 */
@Serializable
data class Post(
    @SerializedName("xid")
    val xid: String?,
    @SerializedName("caption")
    val caption: String?,
    @SerializedName("owner")
    val owner: Owner?,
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
) {
  companion object {
    /**
     * A fixed string constant held on the companion, so callers can use it without a Post
     * instance.
     */
    const val KEY : String = "post_key"
  }
}
