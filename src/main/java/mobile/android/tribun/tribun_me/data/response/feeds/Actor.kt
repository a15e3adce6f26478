package mobile.android.tribun.tribun_me.data.response.feeds

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import mobile.android.tribun.tribun_me.data.response.auth.Avatar

/**
 * A user behind a feed activity. displayFullName carries the name to show, sent as "fullName".
 */
@Serializable
data class Actor(
    @SerializedName("xid")
    val xid: String,
    @SerialName("fullName")
    @SerializedName("fullName")
    val displayFullName: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("email")
    val email: String?,
    @SerializedName("avatar")
    val avatar: Avatar?,
    @SerializedName("isFollowed")
    val isFollowed: Boolean?
)
