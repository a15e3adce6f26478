/*
 * Gson-mapped status entry pairing a nullable numeric id with a name.
 */
package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

data class UserProfileStatus(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?
)
