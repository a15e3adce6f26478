/*
 * Writes the session JSON string under the session key, overwriting any previous one without
 * parsing it.
 */
package mobile.android.tribun.data

import androidx.datastore.preferences.core.MutablePreferences

internal class SaveSessionEdit(private val jsonSession: String) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[UserPreference.PreferencesKey.prefSessionUser] = jsonSession
    }
}
