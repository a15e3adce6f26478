/*
 * Stores the constructor's session string into the given mutable preferences under
 * prefTjbSessionUser, replacing any earlier value, when invoked.
 */
package mobile.android.tribun.data

import androidx.datastore.preferences.core.MutablePreferences

internal class UserPreferenceSaveTjbSession2(val jsonSession : String) {
    operator fun invoke(preferences: MutablePreferences) {
        preferences.set(UserPreference.PreferencesKey.prefTjbSessionUser, jsonSession)
    }
}
