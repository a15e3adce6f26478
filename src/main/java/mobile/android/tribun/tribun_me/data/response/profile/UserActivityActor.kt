package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

/**
 * @file: UserActivityActor.kt
 * @description: Data class for an actor in a user activity.
 */
data class UserActivityActor(
    @SerializedName("xid")
    val xid: String?,

    @SerializedName("fullName")
    val fullName: String?,

    @SerializedName("username")
    val username: String?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("avatar")
    val avatar: UserActivityAvatar?,

    @SerializedName("isFollowed")
    val isFollowed: Boolean?
) {
    /** Returns the best available display name. */
    val displayFullName: String
        get() = when {
            // Blank values are skipped like nulls, so fullName " " with username "rina" shows
            // "rina".
            !fullName.isNullOrBlank() -> fullName
            // Email is the last fallback and is returned even if blank; a null email gives "".
            !username.isNullOrBlank() -> username
            else -> email ?: ""
        }
}
