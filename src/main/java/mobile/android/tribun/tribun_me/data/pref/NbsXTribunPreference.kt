/*
 * Wraps one private SharedPreferences file in typed properties, so every read goes straight to
 * storage and every write is saved in the background through apply(). Each getter supplies a
 * default when its key is absent: an empty string for tokens and profile text, false for flags, 1
 * for the channel, 0 for the following count and null for the subscription. The subscription is
 * kept as a Gson JSON string and parsed again on each read. After clearAll, every getter returns
 * its default again.
 */
package mobile.android.tribun.tribun_me.data.pref

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import javax.inject.Inject
import mobile.android.tribun.tribun_me.data.response.profile.UserSubscription
import mobile.android.tribun.tribun_me.utils.getValueOrZero

class NbsXTribunPreference @Inject constructor(private val context: Context) {

    /**
     * Used only by userSubscription to convert the subscription object to and from JSON.
     */
    private val gson = Gson()

    /**
     * PREF_NAME names the storage file and the rest are its keys; renaming any of these strings
     * leaves values saved under the old name unreachable.
     */
    val PREF_NAME = "pref_tribun_me"
    val PREF_BASIC_TOKEN_NBS = "pref_basic_token_nbs"
    val PREF_ANON_TOKEN_NBS = "pref_anon_token_nbs"
    val PREF_ACCESS_TOKEN_NBS = "pref_access_token_nbs"
    val PREF_REFRESH_TOKEN_NBS = "pref_refresh_token_nbs"
    val PREF_DEVICE_ID = "pref_device_id"
    val PREF_TOKEN_FCM = "pref_token_fcm"
    val PREF_CHANNEL_ID = "pref_chennel_id"
    val PREF_IS_LOGIN = "pref_is_login"
    val PREF_IS_LOGOUT = "pref_is_logout"
    val PREF_IS_KOL = "pref_is_kol"
    val PREF_IS_BANNED = "pref_is_banned"
    val PREF_IS_ACTIVE = "pref_is_active"
    val PREF_AVATAR_URL = "pref_avatar_url"
    val PREF_USER_FULLNAME = "pref_user_full_name"
    val PREF_INTEGRITY_TOKEN = "pref_integrity_token"
    val PREF_IS_INTEGRITY_BLOCKED = "pref_is_integrity_blocked"
    val PREF_TOTAL_FOLLOWINGS = "pref_total_followings"
    val PREF_USER_SUBSCRIPTION = "pref_user_subscription"

    /**
     * Opened once at construction in MODE_PRIVATE, and shared by every property below.
     */
    private val pref: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Assigning null goes through putString, which removes the key, so the next read returns ""
     * rather than null.
     */
    var basicTokenNBS: String?
        get() = pref.getString(PREF_BASIC_TOKEN_NBS, "")
        set(value) = pref.edit().putString(PREF_BASIC_TOKEN_NBS, value).apply()

    var anonTokenNBS: String?
        get() = pref.getString(PREF_ANON_TOKEN_NBS, "")
        set(value) = pref.edit().putString(PREF_ANON_TOKEN_NBS, value).apply()

    var accesTokenNBS: String?
        get() = pref.getString(PREF_ACCESS_TOKEN_NBS, "")
        set(value) = pref.edit().putString(PREF_ACCESS_TOKEN_NBS, value).apply()

    var refreshTokenNBS: String?
        get() = pref.getString(PREF_REFRESH_TOKEN_NBS, "")
        set(value) = pref.edit().putString(PREF_REFRESH_TOKEN_NBS, value).apply()

    /**
     * The elvis fallback makes this getter non-null even if a null value were read back.
     */
    var integrityToken: String
        get() = pref.getString(PREF_INTEGRITY_TOKEN, "") ?: ""
        set(value) = pref.edit().putString(PREF_INTEGRITY_TOKEN, value).apply()

    var isIntegrityBlocked: Boolean
        get() = pref.getBoolean(PREF_IS_INTEGRITY_BLOCKED, false)
        set(value) = pref.edit().putBoolean(PREF_IS_INTEGRITY_BLOCKED, value).apply()

    var deviceId: String?
        get() = pref.getString(PREF_DEVICE_ID, "")
        set(value) = pref.edit().putString(PREF_DEVICE_ID, value).apply()

    var tokenFCM: String?
        get() = pref.getString(PREF_TOKEN_FCM, "")
        set(value) = pref.edit().putString(PREF_TOKEN_FCM, value).apply()

    /**
     * A null write is stored as 1, the same as the read default, so this getter never actually
     * yields null; for example, setting null and then reading gives 1.
     */
    var channelId: Int?
        get() = pref.getInt(PREF_CHANNEL_ID, 1)
        set(value) = pref.edit().putInt(PREF_CHANNEL_ID, value ?: 1).apply()

    var isLogin: Boolean
        get() = pref.getBoolean(PREF_IS_LOGIN, false)
        set(value) = pref.edit().putBoolean(PREF_IS_LOGIN, value).apply()

    var isLogout: Boolean
        get() = pref.getBoolean(PREF_IS_LOGOUT, false)
        set(value) = pref.edit().putBoolean(PREF_IS_LOGOUT, value).apply()

    var isKol: Boolean
        get() = pref.getBoolean(PREF_IS_KOL, false)
        set(value) = pref.edit().putBoolean(PREF_IS_KOL, value).apply()

    var isBanned: Boolean
        get() = pref.getBoolean(PREF_IS_BANNED, false)
        set(value) = pref.edit().putBoolean(PREF_IS_BANNED, value).apply()

    var isActive: Boolean
        get() = pref.getBoolean(PREF_IS_ACTIVE, false)
        set(value) = pref.edit().putBoolean(PREF_IS_ACTIVE, value).apply()

    var avatarUrl: String?
        get() = pref.getString(PREF_AVATAR_URL, "")
        set(value) = pref.edit().putString(PREF_AVATAR_URL, value).apply()

    var userFullName: String?
        get() = pref.getString(PREF_USER_FULLNAME, "")
        set(value) = pref.edit().putString(PREF_USER_FULLNAME, value).apply()

    /**
     * Reads 0 when nothing has been stored yet.
     */
    var userTotalFollowing: Int?
        get() = pref.getInt(PREF_TOTAL_FOLLOWINGS, 0)
        set(value) = pref.edit().putInt(PREF_TOTAL_FOLLOWINGS, getValueOrZero(value)).apply()

    /**
     * A missing key, an empty string and JSON that Gson cannot parse all come back as null, so
     * callers cannot tell these cases apart.
     */
    var userSubscription: UserSubscription?
        get() {
            val jsonString = pref.getString(PREF_USER_SUBSCRIPTION, null)
            return if (jsonString.isNullOrEmpty()) {
                null
            } else {
                try {
                    gson.fromJson(jsonString, UserSubscription::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        }
        set(value) {
            // Removing the key instead of storing a marker makes the getter's null-or-empty check
            // return null.
            if (value == null) {
                pref.edit().remove(PREF_USER_SUBSCRIPTION).apply()
            } else {
                // If serialization throws, only a log entry is written and the previously stored
                // subscription is left unchanged.
                try {
                    val jsonString = gson.toJson(value)
                    pref.edit().putString(PREF_USER_SUBSCRIPTION, jsonString).apply()
                } catch (e: Exception) {
                    // Log the error for debugging
                    Log.e(
                        "NbsXTribunPreference",
                        "Error serializing subscription: ${e.message}"
                    )
                }
            }
        }

    /**
     * Wipes every key in this file, including tokens, device id and login flags; apply updates the
     * in-memory values at once, so reads made right after see the defaults.
     */
    fun clearAll() {
        pref.edit().clear().apply()
    }

}
