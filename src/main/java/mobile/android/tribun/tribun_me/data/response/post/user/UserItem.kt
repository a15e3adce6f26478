/*
 * Gson-mapped user profile that combines account fields, nested gender, status, avatar, audit and
 * statistics objects, and KOL membership data. Every field is nullable with a null default, and
 * the class implements Serializable.
 */
package mobile.android.tribun.tribun_me.data.response.post.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

import mobile.android.tribun.tribun_me.data.response.auth.Avatar
import mobile.android.tribun.tribun_me.data.response.feeds.ModifiedBy
import mobile.android.tribun.tribun_me.data.response.auth.Status

data class UserItem(
    @SerializedName("xid")
    val xid: String? = null,

    @SerializedName("fullName")
    val fullName: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("gender")
    val gender: Gender? = null,

    @SerializedName("status")
    val status: Status? = null,

    @SerializedName("kompasUserId")
    val kompasUserId: String? = null,

    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("updatedAt")
    val updatedAt: String? = null,

    @SerializedName("modifiedBy")
    val modifiedBy: ModifiedBy? = null,

    @SerializedName("version")
    val version: String? = null,

    @SerializedName("avatar")
    val avatar: Avatar? = null,

    @SerializedName("birthDate")
    val birthDate: String? = null,

    @SerializedName("tribunId")
    val tribunId: String? = null,

    @SerializedName("isKOL")
    val isKOL: Boolean? = null,

    @SerializedName("statistics")
    val statistics: Statistics? = null,

    @SerializedName("kolJoinedAt")
    val kolJoinedAt: String? = null,

    @SerializedName("kolSuspendedAt")
    val kolSuspendedAt: String? = null,

    @SerializedName("kolStatus")
    val kolStatus: KolStatus? = null
) : Serializable {

    /**
     * Recomputed on each read and has no backing field, so Gson and serialization skip it. It
     * yields fullName unless that is null or blank, then email, then an empty string; for example,
     * fullName "  " with a null email gives "".
     */
    val displayFullName: String
        get() = fullName?.takeIf { it.isNotBlank() } ?: email.orEmpty()
}
