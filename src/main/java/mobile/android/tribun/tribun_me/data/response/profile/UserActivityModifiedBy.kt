/*
 * Records who changed an item by id, full name and role, each read by Gson and possibly null.
 */
package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

data class UserActivityModifiedBy(
        @SerializedName("id")
        val id: String?,
        @SerializedName("fullName")
        val fullName: String?,
        @SerializedName("role")
        val role: String?)
