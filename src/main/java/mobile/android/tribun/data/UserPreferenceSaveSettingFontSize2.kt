/*
 * Stores the constructor's font-size string into the given mutable preferences under
 * prefSettingFontSize when invoked.
 */
package mobile.android.tribun.data

import androidx.datastore.preferences.core.MutablePreferences

internal class UserPreferenceSaveSettingFontSize2(val fontSize : String) {
    operator fun invoke(preferences: MutablePreferences) {
        preferences.set(UserPreference.PreferencesKey.prefSettingFontSize, fontSize)
    }
}
