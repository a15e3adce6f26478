/*
 * Gson turns a user profile JSON object into this class, matching each property to the key named
 * in its SerializedName annotation. Every property is nullable, so a missing or null key leaves
 * that property null. Nested objects such as gender, status, avatar, statistics, kolStatus and
 * both subscription entries map onto their own response classes.
 */
package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

data class UserProfileResponse(
    @SerializedName("xid")
    val xid: String?,
    @SerializedName("fullName")
    val fullName: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("gender")
    val gender: UserProfileGender?,
    @SerializedName("status")
    val status: UserProfileStatus?,
    @SerializedName("kompasUserId")
    val kompasUserId: String?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("modifiedBy")
    val modifiedBy: UserProfileModifiedBy?,
    @SerializedName("version")
    val version: String?,
    @SerializedName("avatar")
    val avatar: UserProfileAvatar?,
    @SerializedName("birthDate")
    val birthDate: String?,
    @SerializedName("tribunId")
    val tribunId: String?,
    @SerializedName("isKOL")
    val isKOL: Boolean?,
    @SerializedName("statistics")
    val statistics: UserProfileStatistics?,
    @SerializedName("kolJoinedAt")
    val kolJoinedAt: String?,
    @SerializedName("kolSuspendedAt")
    val kolSuspendedAt: String?,
    @SerializedName("kolStatus")
    val kolStatus: UserProfileKolStatus?,
    @SerializedName("subscription")
    val subscription: UserSubscription?,
    @SerializedName("isBanned")
    val isBanned: Boolean?,
    @SerializedName("subscriptionTesting")
    val subscriptionTesting: UserSubscriptionTesting?,
) {
    val displayFullName: String
        get() = fullName?.takeIf { it.isNotBlank() } ?: email.orEmpty()
}
