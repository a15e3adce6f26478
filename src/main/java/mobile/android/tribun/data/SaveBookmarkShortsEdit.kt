/*
 * Writes the bookmark shorts string under its key, replacing the previous value; the string is
 * stored unparsed.
 */
package mobile.android.tribun.data

import androidx.datastore.preferences.core.MutablePreferences

internal class SaveBookmarkShortsEdit(private val bookmarkShorts: String) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[UserPreference.PreferencesKey.prefBookmarkShorts] = bookmarkShorts
    }
}
