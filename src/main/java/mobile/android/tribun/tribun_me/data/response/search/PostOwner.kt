/*
 * Gson fills PostOwner from the owner object nested inside a PostItem, giving the author's id,
 * name, avatar, follow counts and follow flag.
 */
package mobile.android.tribun.tribun_me.data.response.search

import com.google.gson.annotations.SerializedName

import mobile.android.tribun.tribun_me.data.response.auth.Avatar

/**
 * The key is totalFollowing, singular, unlike totalFollowings in the profile statistic, so the two
 * types cannot share one JSON key.
 */
data class PostOwner(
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
    val isFollowed: Boolean?
)
