/*
 * Holds one post from a user-activity response as Gson decodes it. Owner, media, mentions,
 * location, status and editor are nested response objects, while counters and timestamps stay as
 * raw strings.
 */
package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson fills fields by reflection and leaves any key missing
 * from the JSON as null, so readers must null-check. The totals arrive as strings and need parsing
 * before any arithmetic.
 */
data class UserActivityPost(
    @SerializedName("xid") val xid: String?,
    @SerializedName("caption") val caption: String?,
    @SerializedName("owner") val owner: UserActivityOwner?,
    @SerializedName("media") val media: List<UserActivityMedia>?,
    @SerializedName("mentioned") val mentioned: List<UserActivityMentioned>?,
    @SerializedName("location") val location: UserActivityLocation?,
    @SerializedName("totalLikes") val totalLikes: String?,
    @SerializedName("totalComments") val totalComments: String?,
    @SerializedName("totalShares") val totalShares: String?,
    @SerializedName("totalReposts") val totalReposts: String?,
    @SerializedName("status") val status: UserActivityStatus?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("updatedAt") val updatedAt: String?,
    @SerializedName("version") val version: String?,
    @SerializedName("modifiedBy") val modifiedBy: UserActivityModifiedBy?,
    @SerializedName("isLiked") val isLiked: Boolean?,
    @SerializedName("isReposted") val isReposted: Boolean?,
    @SerializedName("isMyPost") val isMyPost: Boolean?,
    @SerializedName("reason") val reason: String?,
    @SerializedName("takeDownAt") val takeDownAt: String?
)
