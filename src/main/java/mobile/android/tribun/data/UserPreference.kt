/*
 * Stores login state, session cookie lists, font size, bookmarks and flags in one Preferences
 * DataStore from context.getDataStore(), and exposes each as a Flow that gives a default when the
 * key is missing. Every writer runs one dataStore.edit transaction, and every reader maps the same
 * dataStore.data, so a change to any key re-emits all of them. The user object and the session
 * lists are stored as JSON through the shared gson, so writers and readers must agree on the
 * types. BookmarkShortsFlow and its collector pass the raw bookmark-shorts value through, while
 * remove() wipes every key at once.
 */
package mobile.android.tribun.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import mobile.android.tribun.domain.auth.model.User
import java.io.IOException

// Maps each preferences snapshot to the stored bookmarked shorts value.
class BookmarkShortsFlow(
    private val flow: Flow<Preferences>
): Flow<String?> {
    /**
     * Each collection collects the upstream once, with the downstream collector wrapped so that
     * every snapshot is translated before it is passed on.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(
            BookmarkShortsFlowCollector(collector)
        )
    }
}

/**
 * Unlike flowBookmarkShorts, this forwards null rather than "" when nothing is stored.
 */
class BookmarkShortsFlowCollector(
    private val collector: FlowCollector<String?>
): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[UserPreference.PreferencesKey.prefBookmarkShorts])
    }
}

class UserPreference(context: Context, internal val gson: Gson) {
    private val dataStore: DataStore<Preferences> = context.getDataStore()

    /**
     * Emits "" before save() has run and after remove().
     */
    val flowToken: Flow<String> = dataStore.data.map { prefs ->
        prefs[PreferencesKey.prefTokenKey] ?: ""
    }
    val flowLoginWith: Flow<String> = dataStore.data.map { prefs ->
        prefs[PreferencesKey.prefLoginWithKey] ?: ""
    }
    /**
     * Gson returns null for a null JSON string, so a missing key yields an empty list rather than
     * an exception.
     */
    val flowSessionUser: Flow<List<String>> = dataStore.data.map { prefs ->
        val type = SessionUserType().type
        gson.fromJson<List<String>>(prefs[PreferencesKey.prefSessionUser], type) ?: emptyList()
    }
    val flowSessionTJB: Flow<List<String>> = dataStore.data.map { prefs ->
        val type = SessionTjbType().type
        gson.fromJson<List<String>>(prefs[PreferencesKey.prefTjbSessionUser], type) ?: emptyList()
    }
    val flowSessionCenderaloka: Flow<List<String>> = dataStore.data.map { prefs ->
        val type = SessionCenderalokaType().type
        gson.fromJson<List<String>>(prefs[PreferencesKey.prefCenderalokaSessionUser], type) ?: emptyList()
    }
    /**
     * The font size is kept as free text, and "" means no setting has been saved.
     */
    val flowFontSize: Flow<String> = dataStore.data.map { prefs ->
        prefs[PreferencesKey.prefSettingFontSize] ?: ""
    }
    val flowBookmarkNews: Flow<String> = dataStore.data.map { prefs ->
        prefs[PreferencesKey.prefBookmarkNews] ?: ""
    }
    val flowBookmarkVideo: Flow<String> = dataStore.data.map { prefs ->
        prefs[PreferencesKey.prefBookmarkVideo] ?: ""
    }
    val flowBookmarkShorts: Flow<String> = dataStore.data.map { prefs ->
        prefs[PreferencesKey.prefBookmarkShorts] ?: ""
    }
    /**
     * Stays false until saveHasAdsBenefit(true) is called.
     */
    val hasAdsBenefitFlow: Flow<Boolean> = dataStore.data.map { prefs ->
        prefs[PreferencesKey.HAS_ADS_FREE] ?: false
    }
    val flowInterestBanner: Flow<Boolean> = dataStore.data.map { prefs ->
        prefs[PreferencesKey.SHOW_INTEREST_BANNER] ?: false
    }

    /**
     * All four keys are written in one transaction, so readers never see a new token paired with
     * an old user or expiry.
     */
    suspend fun save(user: User, token: String, expireAt: Long, loginWith: String) {
        // The user is serialized before edit, so the Gson work stays outside the transaction
        // block.
        val userJson = gson.toJson(user, User::class.java)
        dataStore.edit { prefs ->
            prefs[PreferencesKey.prefTokenKey] = token
            prefs[PreferencesKey.prefExpireAtKey] = expireAt
            prefs[PreferencesKey.prefLoginWithKey] = loginWith
            prefs[PreferencesKey.prefUserKey] = userJson
        }
    }

    /**
     * Read, transform and write happen inside one edit, so concurrent updates run one after
     * another and none is lost. A missing or unparsable stored user falls back to User(). For
     * example, with no saved user, transform receives User() and its result becomes the stored
     * user.
     */
    suspend fun updateUserField(transform: User.() -> User) {
        dataStore.edit { prefs ->
            val cur = prefs[PreferencesKey.prefUserKey]
                ?.let { runCatching { gson.fromJson(it, User::class.java) }.getOrNull() }
                ?: User() // kalau belum ada, buat default
            val next = transform(cur)
            prefs[PreferencesKey.prefUserKey] = gson.toJson(next)
        }
    }

    /**
     * Replaces the whole stored list. An empty list is saved as "[]" and reads back as an empty
     * list.
     */
    suspend fun saveSession(resCookie: List<String>) {
        val session = gson.toJson(resCookie)
        dataStore.edit { prefs ->
            prefs[PreferencesKey.prefSessionUser] = session
        }
    }

    suspend fun saveTjbSession(resCookie: List<String>) {
        val session = gson.toJson(resCookie)
        dataStore.edit { prefs ->
            prefs[PreferencesKey.prefTjbSessionUser] = session
        }
    }

    suspend fun saveCenderalokaSession(resCookie: List<String>) {
        val session = gson.toJson(resCookie)
        dataStore.edit { prefs ->
            prefs[PreferencesKey.prefCenderalokaSessionUser] = session
        }
    }

    suspend fun saveSettingFontSize(fontSize: String) {
        dataStore.edit { prefs ->
            prefs[PreferencesKey.prefSettingFontSize] = fontSize
        }
    }

    /**
     * Stored verbatim; no format is applied or checked here.
     */
    suspend fun saveBookmarkNews(bookmarkNews: String) {
        dataStore.edit { prefs ->
            prefs[PreferencesKey.prefBookmarkNews] = bookmarkNews
        }
    }

    suspend fun saveBookmarkVideo(bookmarkVideo: String) {
        dataStore.edit { prefs ->
            prefs[PreferencesKey.prefBookmarkVideo] = bookmarkVideo
        }
    }

    suspend fun saveBookmarkShorts(bookmarkShorts: String) {
        dataStore.edit { prefs ->
            prefs[PreferencesKey.prefBookmarkShorts] = bookmarkShorts
        }
    }

    /**
     * An IOException while reading swaps in empty preferences, so the flow emits User() instead of
     * failing. Other exceptions are rethrown. Unlike updateUserField, a JSON parse error here is
     * not caught.
     */
    fun readUser(): Flow<User> = dataStore.data
        .catch { e ->
            if (e is IOException) emit(emptyPreferences()) else throw e
        }
        .map { prefs ->
            prefs[PreferencesKey.prefUserKey]?.let { gson.fromJson(it, User::class.java) } ?: User()
        }

    suspend fun saveHasAdsBenefit(value: Boolean) {
        dataStore.edit { prefs ->
            prefs[PreferencesKey.HAS_ADS_FREE] = value
        }
    }

    suspend fun showInterestBanner(value: Boolean) {
        dataStore.edit { prefs ->
            prefs[PreferencesKey.SHOW_INTEREST_BANNER] = value
        }
    }

    /**
     * Takes the first value of IsLoyaltyInitFlow over the data flow. An IOException while reading
     * is reported as false.
     */
    suspend fun isLoyaltyInit(): Boolean {
        return try {
            IsLoyaltyInitFlow(dataStore.data).first()
        } catch (e: IOException) {
            false
        }
    }

    suspend fun setLoyaltyInit(initialized: Boolean) {
        dataStore.edit { prefs ->
            prefs[PreferencesKey.KEY_LOYALTY_INIT] = initialized
        }
    }

    /**
     * Clears every key, including font size, bookmarks, ads and loyalty flags, not only login
     * data.
     */
    suspend fun remove() {
        dataStore.edit { prefs ->
            prefs.clear()
        }
    }

    /**
     * The string names are the keys on disk, so renaming one orphans the values already stored
     * under it. The object is internal so that BookmarkShortsFlowCollector can read
     * prefBookmarkShorts.
     */
    internal object PreferencesKey {
        val prefTokenKey = stringPreferencesKey("pref_token_key")
        /**
         * Stored as a long and written only by save().
         */
        val prefExpireAtKey = longPreferencesKey("pref_expireat_key")
        val prefLoginWithKey = stringPreferencesKey("pref_loginwith_key")
        val prefUserKey = stringPreferencesKey("pref_user_key")
        val prefSessionUser = stringPreferencesKey("pref_session_user")
        val prefTjbSessionUser = stringPreferencesKey("pref_session_user_tjb")
        val prefCenderalokaSessionUser = stringPreferencesKey("pref_session_user_cenderaloka")
        val prefSettingFontSize = stringPreferencesKey("pref_setting_font_size")
        val prefBookmarkNews = stringPreferencesKey("pref_bookmark_news")
        val prefBookmarkVideo = stringPreferencesKey("pref_bookmark_video")
        val prefBookmarkShorts = stringPreferencesKey("pref_bookmark_shorts")
        val HAS_ADS_FREE = booleanPreferencesKey("has_ads_free")
        val SHOW_INTEREST_BANNER = booleanPreferencesKey("show_interest_banner")
        val KEY_LOYALTY_INIT = booleanPreferencesKey("key_loyalty_init")
    }
}
