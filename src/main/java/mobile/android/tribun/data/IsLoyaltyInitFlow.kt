/*
 * Turns a stream of DataStore Preferences into a stream of the loyalty-init Boolean flag.
 */
package mobile.android.tribun.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsLoyaltyInitFlow(private val sourceFlow: Flow<Preferences>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collection of this flow starts a new collection of the source and wraps the
        // downstream collector.
        sourceFlow.collect(IsLoyaltyInitFlowCollector(collector))
    }
}
