/*
 * Writes the constructor's flag under SHOW_INTEREST_BANNER when invoked;
 * UserPreferenceSpecialMap11Collector reads an unset key as true, so only storing false differs
 * from the default.
 */
package mobile.android.tribun.data

import androidx.datastore.preferences.core.MutablePreferences

internal class UserPreferenceShowInterestBanner2(val value: Boolean) {
    operator fun invoke(preferences: MutablePreferences) {
        preferences[UserPreference.PreferencesKey.SHOW_INTEREST_BANNER] = value
    }
}
