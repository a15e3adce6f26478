/*
 * Writes the given bookmark news string under its key, overwriting any value stored there before.
 */
package mobile.android.tribun.data

import androidx.datastore.preferences.core.MutablePreferences

internal class SaveBookmarkNewsEdit(private val bookmarkNews: String) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[UserPreference.PreferencesKey.prefBookmarkNews] = bookmarkNews
    }
}
