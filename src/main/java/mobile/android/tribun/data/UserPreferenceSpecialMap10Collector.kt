/*
 * Forwards the HAS_ADS_FREE value of each preference snapshot downstream, one emission per
 * snapshot, repeats included.
 */
package mobile.android.tribun.data

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class UserPreferenceSpecialMap10Collector(collectorProperty : FlowCollector<Boolean>) : FlowCollector<Preferences> {
    private val collector = collectorProperty
    override suspend fun emit(value: Preferences) {
        // The elvis operator turns an unset key into false, so nothing ever emits null.
        collector.emit(value[UserPreference.PreferencesKey.HAS_ADS_FREE] ?: false)
    }
}
