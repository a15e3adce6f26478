/*
 * Activity owner as Gson parses it, with a nested UserActivityAvatar object.
 */
package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

/**
 * Follower and following totals are strings, not numbers, and every field is nullable, so callers
 * must handle the nulls that absent keys leave.
 */
data class UserActivityOwner(
        @SerializedName("xid")
        val xid: String?,
        @SerializedName("fullName")
        val fullName: String?,
        @SerializedName("isKOL")
        val isKOL: Boolean?,
        @SerializedName("avatar")
        val avatar: UserActivityAvatar?,
        @SerializedName("totalFollowers")
        val totalFollowers: String?,
        @SerializedName("totalFollowing")
        val totalFollowing: String?,
        @SerializedName("isFollowed")
        val isFollowed: Boolean?)
