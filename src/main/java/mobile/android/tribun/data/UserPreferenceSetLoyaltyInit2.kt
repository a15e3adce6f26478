/*
 * Writes the constructor's initialized flag into the given mutable preferences under
 * KEY_LOYALTY_INIT when invoked.
 */
package mobile.android.tribun.data

import androidx.datastore.preferences.core.MutablePreferences

internal class UserPreferenceSetLoyaltyInit2(val initialized: Boolean) {
    operator fun invoke(preferences: MutablePreferences) {
        preferences[UserPreference.PreferencesKey.KEY_LOYALTY_INIT] = initialized
    }
}
