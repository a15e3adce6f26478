/*
 * Turns a Preferences flow into a flow of the prefTjbSessionUser list: each collect call
 * subscribes upstream through a SessionTjbCollector that uses the given UserPreference for
 * parsing.
 */
package mobile.android.tribun.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SessionTjbFlow(private val upstream: Flow<Preferences>, private val userPreference: UserPreference) :
    Flow<List<String>?> {
    override suspend fun collect(collector: FlowCollector<List<String>?>) {
        upstream.collect(
            SessionTjbCollector(collector, userPreference)
        )
    }
}
