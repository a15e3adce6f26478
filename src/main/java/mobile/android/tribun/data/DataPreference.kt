/*
 * Exposes the app's default SharedPreferences as typed properties. Each getter reads one key and
 * falls back to a fixed default. Each setter opens an edit block that writes that one key and
 * applies it. Loyalty claims are stored as one boolean per activity under keys built from a shared
 * prefix, so clearLoyaltyClaims can find them and remove them all together.
 */
package mobile.android.tribun.data

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.core.content.edit
import javax.inject.Inject

/**
 * The context is used only to locate the default preferences file and is not kept.
 */
class DataPreference @Inject constructor(
    context: Context
) {

    /**
     * This is the package-wide default preferences file, so these keys must not clash with keys
     * that other code writes into the same file.
     */
    private var pref: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The key strings are public so other code can read the same entries; renaming one leaves data
     * already stored under the old key unreachable.
     */
    val PREF_FIRST_INSTALL = "PREF_FIRST_INSTALL"
    val PREF_DEVICE_ID = "PREF_DEVICE_ID"
    val PREF_TOKEN_FCM = "PREF_TOKEN_FCM"
    val PREF_COUNT_PUSH_NOTIF = "PREF_COUNT_PUSH_NOTIF"
    val PREF_FCM_ENABLED = "PREF_FCM_ENABLED"
    val PREF_CLIENT_ID_KEY = "pref_client_id_key"
    val PREF_SYNC_STATUS_JIXIE = "pref_sync_status_jixie"
    val PREF_DEVICE_NOTIF = "pref_device_notif"
    val PREF_LIMIT_CONTENT = "pref_limit_content"
    val PREF_LOCATION_REQUEST = "pref_location_request"
    val PREF_NOTIFICATION_REQUEST = "pref_notification_request"
    val PREF_OVAL_TRACKER_UUID = "prefs_oval_tracker_uuid"
    val PREF_OVAL_TRACKER_UUIDS = "prefs_oval_tracker_uuids"
    /**
     * Unlike the keys above, these keys are private and are reached only through the accessors
     * below.
     */
    private val prefUserAgent = "pref_user_agent"
    private val prefVivoCampaign = "pref_vivo_campaign"
    private val keyBadgeNewPoint = "key_badge_new_point"
    private val keyShowLoyaltyArticle = "key_show_loyalty_article"
    /**
     * A claim for activity key "daily" is stored under "key_loyalty_activity_daily".
     */
    private val keyLoyaltyActivityPrefix = "key_loyalty_activity_"
    private val keyLoyaltyLastDay = "key_loyalty_last_day"

    /**
     * Defaults to true, so it reads true until something writes false.
     */
    var firstInstall: Boolean
        get() = pref.getBoolean(PREF_FIRST_INSTALL, true)
        set(value) {
            // The edit extension without a commit argument calls apply: the in-memory value
            // changes at once and the disk write happens later.
            pref.edit {
                putBoolean(PREF_FIRST_INSTALL, value)
            }
        }

    /**
     * The getter returns "" rather than null when the key is absent. Passing null to the setter
     * removes the key, so the next read gives "" again.
     */
    var deviceId: String?
        get() = pref.getString(PREF_DEVICE_ID, "")
        set(value) {
            pref.edit {
                putString(PREF_DEVICE_ID, value)
            }
        }

    var tokenFCM: String?
        get() = pref.getString(PREF_TOKEN_FCM, "")
        set(token) {
            pref.edit {
                putString(PREF_TOKEN_FCM, token)
            }
        }

    /**
     * Reads 0 until a count has been written; the setter stores the value as given.
     */
    var countNotif: Int
        get() = pref.getInt(PREF_COUNT_PUSH_NOTIF, 0)
        set(value) {
            pref.edit {
                putInt(PREF_COUNT_PUSH_NOTIF, value)
            }
        }

    var fcmEnabled: Boolean
        get() = pref.getBoolean(PREF_FCM_ENABLED, true)
        set(value) {
            pref.edit {
                putBoolean(PREF_FCM_ENABLED, value)
            }
        }

    var clientIdJixie: String?
        get() = pref.getString(PREF_CLIENT_ID_KEY, "")
        set(value) {
            pref.edit {
                putString(PREF_CLIENT_ID_KEY, value)
            }
        }

    /**
     * Defaults to false, unlike firstInstall and fcmEnabled, which default to true.
     */
    var syncStatusJixie: Boolean
        get() = pref.getBoolean(PREF_SYNC_STATUS_JIXIE, false)
        set(value) {
            pref.edit {
                putBoolean(PREF_SYNC_STATUS_JIXIE, value)
            }
        }

    var deviceNotif: Boolean
        get() = pref.getBoolean(PREF_DEVICE_NOTIF, false)
        set(value) {
            pref.edit {
                putBoolean(PREF_DEVICE_NOTIF, value)
            }
        }

    var limitContent: Int
        get() = pref.getInt(PREF_LIMIT_CONTENT, 0)
        set(value) {
            pref.edit {
                putInt(PREF_LIMIT_CONTENT, value)
            }
        }

    var isLocationRequest: Boolean
        get() = pref.getBoolean(PREF_LOCATION_REQUEST, false)
        set(value) {
            pref.edit {
                putBoolean(PREF_LOCATION_REQUEST, value)
            }
        }

    var isNotificationRequest: Boolean
        get() = pref.getBoolean(PREF_NOTIFICATION_REQUEST, false)
        set(value) {
            pref.edit {
                putBoolean(PREF_NOTIFICATION_REQUEST, value)
            }
        }

    var ovalUUID: String?
        get() = pref.getString(PREF_OVAL_TRACKER_UUID, "")
        set(value) {
            pref.edit {
                putString(PREF_OVAL_TRACKER_UUID, value)
            }
        }

    var ovalUUIDS: String?
        get() = pref.getString(PREF_OVAL_TRACKER_UUIDS, "")
        set(value) {
            pref.edit {
                putString(PREF_OVAL_TRACKER_UUIDS, value)
            }
        }

    /**
     * Optional stored user agent; null when not set.
     */
    var userAgent: String?
        get() = pref.getString(prefUserAgent, null)
        set(value) { pref.edit { putString(prefUserAgent, value) } }

    /**
     * Jenis kampanye Vivo. Default 1.
     */
    var vivoCampaign: Int
        get() = pref.getInt(prefVivoCampaign, 1)
        set(value) { pref.edit { putInt(prefVivoCampaign, value) } }

    /**
     * Status tampilan badge point baru (true = tampilkan, false = sembunyikan).
     */
    var showBadgeNewPoint: Boolean
        get() = pref.getBoolean(keyBadgeNewPoint, true)
        set(value) { pref.edit { putBoolean(keyBadgeNewPoint, value) } }

    // === Loyalty Campaign ===
    var showLoyaltyArticle: Boolean
        get() = pref.getBoolean(keyShowLoyaltyArticle, false)
        set(value) { pref.edit { putBoolean(keyShowLoyaltyArticle, value) } }

    /**
     * Returns false for any key that was never claimed, or whose claim was removed by
     * clearLoyaltyClaims.
     */
    fun isLoyaltyClaimed(key: String): Boolean {
        return pref.getBoolean(keyLoyaltyActivityPrefix + key, false)
    }

    /**
     * Only ever writes true; the only way to unset a claim is clearLoyaltyClaims, which removes
     * every claim at once.
     */
    fun setLoyaltyClaimed(key: String) {
        pref.edit { putBoolean(keyLoyaltyActivityPrefix + key, true) }
    }

    /** Clears all loyalty activity claim flags */
    fun clearLoyaltyClaims() {
        // Keys are gathered from pref.all, a snapshot of the stored entries, while the editor is
        // open. Any claim that is still pending in another apply can be missed.
        pref.edit {
            // Cari semua key yang berawalan keyLoyaltyActivityPrefix lalu hapus satu per satu
            val toRemove = pref.all.keys.filter { it.startsWith(keyLoyaltyActivityPrefix) }
            // All removals are queued on one editor and applied together when the block ends.
            toRemove.forEach { remove(it) }
        }
    }

    /**
     * Defaults to null rather than "", so callers can tell "never set" apart from an empty value.
     */
    var lastLoyaltyDay: String?
        get() = pref.getString(keyLoyaltyLastDay, null)
        set(value) { pref.edit { putString(keyLoyaltyLastDay, value) } }
}
