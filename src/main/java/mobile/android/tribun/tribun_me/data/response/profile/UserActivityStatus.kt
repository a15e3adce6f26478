/*
 * Gson-decoded id and name for a post's status; either may be null.
 */
package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

data class UserActivityStatus(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?
)
