/*
 * Wraps a flow of lifecycle states so that collectors receive only RESUMED, the highest state.
 * Each collect subscribes upstream through an AtLeastResumedCollector.
 */
package mobile.android.tribun.ui.playlist.detail

import androidx.lifecycle.Lifecycle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AtLeastResumedFlow(
        private val upstream: Flow<Lifecycle.State>
) : Flow<Lifecycle.State> {
    override suspend fun collect(
            collector: FlowCollector<Lifecycle.State>
    ) {
        upstream.collect(AtLeastResumedCollector<Any?>(collector))
    }
}
