/*
 * Holds a feed item's owner profile as read from JSON, with every field nullable and follower
 * counts kept as strings rather than numbers.
 */
package mobile.android.tribun.tribun_me.data.response.feeds

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import mobile.android.tribun.tribun_me.data.response.auth.Avatar

/**
 * Only isMuted has a default, so Kotlin callers may leave it out, while every other field must be
 * passed, even as null.
 */
@Serializable
data class Owner(
    @SerializedName("xid")
    val xid: String?,
    @SerializedName("fullName")
    val fullName: String?,
    @SerializedName("isKOL")
    val isKOL: Boolean?,
    @SerializedName("avatar")
    val avatar: Avatar?,
    @SerializedName("totalFollowers")
    val totalFollowers: String?,
    @SerializedName("totalFollowing")
    val totalFollowing: String?,
    @SerializedName("isFollowed")
    val isFollowed: Boolean?,
    @SerializedName("isMuted")
    val isMuted: Boolean? = null
)
