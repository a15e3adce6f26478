/*
 * Forwards, for each Preferences snapshot it receives, only the value stored under
 * prefSettingFontSize, emitting null whenever that key is unset.
 */
package mobile.android.tribun.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SettingFontSizeCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[UserPreference.PreferencesKey.prefSettingFontSize])
    }
}
