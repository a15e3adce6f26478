/*
 * Turns a Preferences flow into a flow of the prefSettingFontSize value: each collect call
 * subscribes upstream anew through a SettingFontSizeCollector.
 */
package mobile.android.tribun.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingFontSizeFlow(private val upstream: Flow<Preferences>) :
    Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(SettingFontSizeCollector(collector))
    }
}
