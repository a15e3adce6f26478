/*
 * Turns a Preferences flow into a flow of the prefBookmarkNews value: each collect call subscribes
 * upstream anew through a BookmarkNewsCollector.
 */
package mobile.android.tribun.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BookmarkNewsFlow(private val upstream: Flow<Preferences>) :
    Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(BookmarkNewsCollector(collector))
    }
}
