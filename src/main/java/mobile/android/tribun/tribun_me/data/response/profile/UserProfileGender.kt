/*
 * Gson-decoded id and name for a profile's gender, both nullable.
 */
package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

data class UserProfileGender(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?
)
