package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

/**
 * @file: UserActivityAvatar.kt
 * @description: Data class for an actor's avatar in an activity.
 */
data class UserActivityAvatar(
    @SerializedName("fileName")
    val fileName: String?,

    @SerializedName("url")
    val url: String?,

    @SerializedName("signature")
    val signature: String?
)
