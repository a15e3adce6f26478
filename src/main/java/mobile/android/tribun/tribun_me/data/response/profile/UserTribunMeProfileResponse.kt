/*
 * Gson model of a user profile; getDisplayFullName turns its nullable name fields into a non-null
 * label.
 */
package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

data class UserTribunMeProfileResponse(
    @SerializedName("xid")
    val xid: String?,

    @SerializedName("fullName")
    val fullName: String?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("avatar")
    val avatar: UserTribunMeProfileAvatar?,

    @SerializedName("statistic")
    val statistic: UserTribunMeProfileStatistic?,

    @SerializedName("isKOL")
    val isKOL: Boolean?,

    @SerializedName("isMe")
    val isMe: Boolean?,

    @SerializedName("isFollowing")
    val isFollowing: Boolean?
) {
    /**
     * Uses email when fullName is null or blank, then an empty string if email is also null; for
     * example, fullName " " with a null email gives "".
     */
    fun getDisplayFullName(): String {
        return if (fullName.isNullOrBlank()) {
            email ?: ""
        } else {
            fullName
        }
    }
}
