/*
 * Turns a Preferences flow into a flow of the prefCenderalokaSessionUser list: each collect call
 * subscribes upstream through a SessionCenderalokaCollector that uses the given UserPreference for
 * JSON parsing.
 */
package mobile.android.tribun.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SessionCenderalokaFlow(private val upstream: Flow<Preferences>, private val userPreference: UserPreference) :
    Flow<List<String>?> {
    override suspend fun collect(collector: FlowCollector<List<String>?>) {
        upstream.collect(
            SessionCenderalokaCollector(collector, userPreference)
        )
    }
}
