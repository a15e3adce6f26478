/*
 * Top-level Gson result that pairs a nullable user list with paging metadata; unlike UserItem, it
 * is not Serializable.
 */
package mobile.android.tribun.tribun_me.data.response.post.user

import com.google.gson.annotations.SerializedName

import mobile.android.tribun.tribun_me.data.response.feeds.Metadata

data class UserResponse(
    @SerializedName("items")
    val items: List<UserItem>? = null,
    @SerializedName("metadata")
    val metadata: Metadata? = null
)
