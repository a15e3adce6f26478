/*
 * Holds a named place with latitude and longitude, read from JSON by Gson; every field may be
 * null.
 */
package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

data class UserActivityLocation(
        @SerializedName("name")
        val name: String?,
        @SerializedName("latitude")
        val latitude: Double?,
        @SerializedName("longitude")
        val longitude: Double?)
