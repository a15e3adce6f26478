/*
 * Gson fills this holder from a profile statistics JSON object. Every counter is a nullable
 * String, so callers must check for null and parse before any arithmetic.
 */
package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

data class UserTribunMeProfileStatistic(
    @SerializedName("totalFollowers")
    val totalFollowers: String?,
    @SerializedName("totalFollowings")
    val totalFollowings: String?,
    @SerializedName("totalLikes")
    val totalLikes: String?,
    @SerializedName("totalComments")
    val totalComments: String?,
    @SerializedName("totalShares")
    val totalShares: String?,
    @SerializedName("totalPosts")
    val totalPosts: String?
)
