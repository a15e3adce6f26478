/*
 * Turns a Preferences flow into a flow of the prefSessionUser list: each collect call subscribes
 * upstream through a SessionUserCollector that uses the given UserPreference for parsing.
 */
package mobile.android.tribun.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SessionUserFlow(private val upstream: Flow<Preferences>, private val userPreference: UserPreference) :
    Flow<List<String>?> {
    override suspend fun collect(collector: FlowCollector<List<String>?>) {
        upstream.collect(
            SessionUserCollector(collector, userPreference)
        )
    }
}
