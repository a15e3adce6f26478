/*
 * Gson fills in the id, full name and role of whoever modified a profile; absent keys stay null.
 */
package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

data class UserProfileModifiedBy(
    @SerializedName("id")
    val id: String?,
    @SerializedName("fullName")
    val fullName: String?,
    @SerializedName("role")
    val role: String?,
)
