/*
 * Forwards the prefLoginWithKey string of each preference snapshot downstream, one emission per
 * snapshot, repeats included.
 */
package mobile.android.tribun.data

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class UserPreferenceSpecialMap2Collector(collectorProperty : FlowCollector<String?>) : FlowCollector<Preferences> {
    private val collector = collectorProperty
    override suspend fun emit(value: Preferences) {
        // There is no default here, so a snapshot without the key emits null.
        collector.emit(value[UserPreference.PreferencesKey.prefLoginWithKey])
    }
}
