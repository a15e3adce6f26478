/*
 * Records a login by writing token, expiry, login method and user JSON into four keys in one pass;
 * the user key is what ReadUserMapCollector later decodes.
 */
package mobile.android.tribun.data

import androidx.datastore.preferences.core.MutablePreferences

internal class SaveUserEdit(private val token: String, private val expireAt: Long, private val loginWith: String, private val jsonUser: String) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[UserPreference.PreferencesKey.prefTokenKey] = token
        preferences[UserPreference.PreferencesKey.prefExpireAtKey] = expireAt
        preferences[UserPreference.PreferencesKey.prefLoginWithKey] = loginWith
        preferences[UserPreference.PreferencesKey.prefUserKey] = jsonUser
    }
}
