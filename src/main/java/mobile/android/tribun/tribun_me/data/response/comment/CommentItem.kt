/*
 * Holds one comment as Gson reads it from JSON, with its author, like and reply counts, and its
 * nested replies.
 */
package mobile.android.tribun.tribun_me.data.response.comment

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import mobile.android.tribun.tribun_me.data.response.feeds.ModifiedBy
import mobile.android.tribun.tribun_me.data.response.post.user.UserItem as User

/**
 * Every field is nullable, so Gson leaves null for any key missing from the JSON; replies reuse
 * this same type, so a reply can hold replies of its own.
 */
data class CommentItem(
    @SerializedName("id"        ) val id         : String?,
    @SerializedName("xid"       ) val xid        : String?,
    @SerializedName("caption"   ) val caption    : String?,
    @SerializedName("totalLikes") val totalLikes : Int?,
    @SerializedName("totalReplies") val totalReplies : Int?,
    @SerializedName("replies") val replies : List<CommentItem>?,
    @SerializedName("isLiked"   ) val isLiked    : Boolean?,
    @SerializedName("user"      ) val user       : User?,
    @SerializedName("createdAt" ) val createdAt  : Long?,
    @SerializedName("updatedAt" ) val updatedAt  : Long?,
    @SerializedName("modifiedBy") val modifiedBy : ModifiedBy?,
    @SerializedName("version"   ) val version    : String?
) : Serializable
