/*
 * Gson model for a user's relation counts; every count arrives as a nullable String, so callers
 * must handle null and convert it before doing arithmetic.
 */
package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

data class UserRelationStatistics(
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
