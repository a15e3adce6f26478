package mobile.android.tribun.tribun_me.data.response.feeds

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * One entry of the feed: a post together with the kind of activity (type) and the users who
 * caused it (actors).
 */
@Serializable
data class FeedItem(
    @SerializedName("id")
    val id: String?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("post")
    val post: Post?,
    @SerializedName("type")
    val type: TypeInfo?,
    @SerializedName("actors")
    val actors: List<Actor>?
)
