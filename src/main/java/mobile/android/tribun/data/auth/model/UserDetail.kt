/*
 * Holds a user record parsed from JSON by Gson, with each property tied to its JSON key through
 * SerializedName so the Kotlin names can differ from the keys.
 */
package mobile.android.tribun.data.auth.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null; the nested
 * "user" object is parsed into UserInfo.
 */
data class UserDetail(
    @SerializedName("phone_2")
    val phone2: String?,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("old_mykompas_id")
    val oldMykompasId: String?,
    @SerializedName("profile_picture")
    val profilePicture: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("user")
    val userInfo: UserInfo?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("status")
    val status: Int?
)
