/*
 * Gson reads a KOL status object's id and name; absent keys stay null.
 */
package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

data class UserProfileKolStatus(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
)
