/*
 * Gson-mapped user counters. Every count arrives as a nullable string, so callers must parse it
 * before doing arithmetic, and a missing key stays null.
 */
package mobile.android.tribun.tribun_me.data.response.post.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Statistics(
    @SerializedName("totalFollowers")
    val totalFollowers: String? = null,
    @SerializedName("totalFollowings")
    val totalFollowings: String? = null,
    @SerializedName("totalLikes")
    val totalLikes: String? = null,
    @SerializedName("totalComments")
    val totalComments: String? = null,
    @SerializedName("totalShares")
    val totalShares: String? = null,
    @SerializedName("totalPosts")
    val totalPosts: String? = null
) : Serializable
