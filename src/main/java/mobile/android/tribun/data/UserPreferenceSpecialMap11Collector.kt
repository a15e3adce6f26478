package mobile.android.tribun.data

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits once per upstream snapshot, and nothing here drops repeated values.
 */
class UserPreferenceSpecialMap11Collector(collectorProperty : FlowCollector<Boolean>) : FlowCollector<Preferences> {
    private val collector = collectorProperty
    override suspend fun emit(value: Preferences) {
        // The banner is shown unless it was explicitly turned off
        collector.emit(value[UserPreference.PreferencesKey.SHOW_INTEREST_BANNER] ?: true)
    }
}
