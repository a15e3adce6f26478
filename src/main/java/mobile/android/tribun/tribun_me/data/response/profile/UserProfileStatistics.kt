/*
 * Gson-mapped holder for a profile's six activity totals, read from JSON keys of the same names.
 */
package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

/**
 * Each total arrives as a nullable String, so callers must parse the number and handle null
 * themselves.
 */
data class UserProfileStatistics(
    @SerializedName("totalFollowers") val totalFollowers: String?,
    @SerializedName("totalFollowings") val totalFollowings: String?,
    @SerializedName("totalLikes") val totalLikes: String?,
    @SerializedName("totalComments") val totalComments: String?,
    @SerializedName("totalShares") val totalShares: String?,
    @SerializedName("totalPosts") val totalPosts: String?
)
