/*
 * Gson reads a user record from JSON into this class. Each property is bound to its JSON key
 * through @SerializedName, so the Kotlin name can differ from the key, as with "_id" mapped to id.
 * Every property has a nullable type, so no key is required for the object to be built.
 */
package mobile.android.tribun.data.auth.model

import com.google.gson.annotations.SerializedName

/**
 * The objects under social_data and _id are parsed into SocialData and OidData. Keys such as
 * is_login, is_banned and is_kompasianer are read as Int? rather than Boolean. The expire_at key
 * is read as Long? here, while the other numeric keys, including birthdate and created_at, are
 * read as Int?.
 */
data class UserManualLogin(
    @SerializedName("birthdate") val birthdate: Int?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("old_mykompas_id") val oldMykompasId: String?,
    @SerializedName("created_at") val createdAt: Int?,
    @SerializedName("source") val source: String?,
    @SerializedName("short_url") val shortUrl: String?,
    @SerializedName("is_kompasianer") val isKompasianer: Int?,
    @SerializedName("password") val password: String?,
    @SerializedName("last_update") val lastUpdate: Int?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("is_login") val isLogin: Int?,
    @SerializedName("phone_2") val phone2: String?,
    @SerializedName("user_ip") val userIp: String?,
    @SerializedName("social_data") val socialData: SocialData?,
    @SerializedName("last_login") val lastLogin: Int?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("profile_picture") val profilePicture: String?,
    @SerializedName("last_login_from") val lastLoginFrom: String?,
    @SerializedName("marital_status") val maritalStatus: String?,
    @SerializedName("mykompas_id") val mykompasId: String?,
    @SerializedName("surl_update") val surlUpdate: Int?,
    @SerializedName("_id") val id: OidData?,
    @SerializedName("logout_at") val logoutAt: Int?,
    @SerializedName("is_banned") val isBanned: Int?,
    @SerializedName("device") val device: String?,
    @SerializedName("age") val age: Int?,
    @SerializedName("status") val status: Int?,
    @SerializedName("iss") val iss: String?,
    @SerializedName("expire_at") val expireAt: Long?,
    @SerializedName("loginwith") val loginwith: String?
)
