/*
 * Sets the HAS_ADS_FREE flag to the given value; false is stored, not removed.
 */
package mobile.android.tribun.data

import androidx.datastore.preferences.core.MutablePreferences

internal class SaveHasAdsBenefitEdit(private val value: Boolean) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[UserPreference.PreferencesKey.HAS_ADS_FREE] = value
    }
}
