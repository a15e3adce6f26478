/*
 * Stores the bookmark video string under its own key, overwriting what was there; no parsing
 * happens here.
 */
package mobile.android.tribun.data

import androidx.datastore.preferences.core.MutablePreferences

internal class SaveBookmarkVideoEdit(private val bookmarkVideo: String) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[UserPreference.PreferencesKey.prefBookmarkVideo] = bookmarkVideo
    }
}
