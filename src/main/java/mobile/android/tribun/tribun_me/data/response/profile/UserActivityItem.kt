package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

/**
 * @file: UserActivityItem.kt
 * @description: Data class for a single item in the user's activity feed.
 */
data class UserActivityItem(
    @SerializedName("id")
    val id: String?,

    @SerializedName("createdAt")
    val createdAt: String?,

    @SerializedName("post")
    val post: UserActivityPost?,

    @SerializedName("type")
    val type: UserActivityType?,

    @SerializedName("actors")
    val actors: List<UserActivityActor>?
)
