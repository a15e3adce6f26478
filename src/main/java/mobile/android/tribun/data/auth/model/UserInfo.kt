/*
 * Holds the nested "user" object of UserDetail as parsed by Gson, mapping snake_case keys, and
 * "_id", to camelCase properties. The id, social data and several counters are kept as their own
 * types: "_id" becomes OidData, "social_data" becomes SocialData, and the time-like fields are
 * plain Ints.
 */
package mobile.android.tribun.data.auth.model

import com.google.gson.annotations.SerializedName

/**
 * The is_kompasianer, is_banned and is_login flags are Int rather than Boolean, so callers must
 * compare them to numbers; all properties are nullable and stay null when their key is absent.
 */
data class UserInfo(
    @SerializedName("phone_2")
    val phone2: String?,
    @SerializedName("user_ip")
    val userIp: String?,
    @SerializedName("social_data")
    val socialData: SocialData?,
    @SerializedName("last_login")
    val lastLogin: Int?,
    @SerializedName("old_mykompas_id")
    val oldMykompasId: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("created_at")
    val createdAt: Int?,
    @SerializedName("profile_picture")
    val profilePicture: String?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("last_login_from")
    val lastLoginFrom: String?,
    @SerializedName("short_url")
    val shortUrl: String?,
    @SerializedName("is_kompasianer")
    val isKompasianer: Int?,
    @SerializedName("password")
    val password: String?,
    @SerializedName("mykompas_id")
    val mykompasId: String?,
    @SerializedName("last_update")
    val lastUpdate: Int?,
    @SerializedName("surl_update")
    val surlUpdate: Int?,
    @SerializedName("_id")
    val id: OidData?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("is_banned")
    val isBanned: Int?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("is_login")
    val isLogin: Int?,
    @SerializedName("status")
    val status: Int?
)
