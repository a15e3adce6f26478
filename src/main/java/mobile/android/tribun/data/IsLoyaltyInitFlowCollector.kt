/*
 * Converts each incoming Preferences snapshot into the loyalty-init flag and passes it downstream.
 */
package mobile.android.tribun.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IsLoyaltyInitFlowCollector(
    private val collector: FlowCollector<Boolean>
): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key yields false, so downstream always receives a non-null value.
        collector.emit(value[UserPreference.PreferencesKey.KEY_LOYALTY_INIT] ?: false)
    }
}
