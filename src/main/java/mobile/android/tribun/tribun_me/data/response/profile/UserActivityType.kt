/*
 * Gson-decoded id and name pair for an activity type.
 */
package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

data class UserActivityType(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?
)
