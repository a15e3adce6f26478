/*
 * Holds one user in a relation list as Gson reads it, with nested avatar and statistics objects,
 * and gives a display name that is never null.
 */
package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

/**
 * Example: a fullName of "  " with a null email gives an empty display name.
 */
data class UserRelationItem(
    @SerializedName("xid")
    val xid: String?,
    @SerializedName("fullName")
    val fullName: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("isKOL")
    val isKOL: Boolean?,
    @SerializedName("isFollowedByMe")
    val isFollowedByMe: Boolean?,
    @SerializedName("avatar")
    val avatar: UserRelationAvatar?,
    @SerializedName("statistics")
    val statistics: UserRelationStatistics?
) {
    // Falls back to the e-mail when no usable full name is set.
    fun getDisplayFullName(): String = if (fullName.isNullOrBlank()) email.orEmpty() else fullName.orEmpty()
}
