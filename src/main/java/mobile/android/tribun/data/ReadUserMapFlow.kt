/*
 * Exposes a Preferences stream as a User? stream by collecting upstream through a
 * ReadUserMapCollector wrapped around each downstream collector, so decoding happens per
 * collection.
 */
package mobile.android.tribun.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mobile.android.tribun.domain.auth.model.User

class ReadUserMapFlow(
    private val upstream: Flow<Preferences>,
    private val preference: UserPreference
) : Flow<User?> {
    override suspend fun collect(collector: FlowCollector<User?>) {
        upstream.collect(ReadUserMapCollector(collector, preference))
    }
}
