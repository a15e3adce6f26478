package mobile.android.tribun.ui.playlist.detail

import androidx.lifecycle.Lifecycle

import kotlinx.coroutines.flow.FlowCollector

// Forwards only lifecycle states that are at least RESUMED.
class AtLeastResumedCollector<T>(
        private val downstream: FlowCollector<Lifecycle.State>
) : FlowCollector<Lifecycle.State> {
    override suspend fun emit(value: Lifecycle.State) {
        // RESUMED is the highest state, so only RESUMED itself passes; paused or stopped emissions
        // are dropped.
        if (value.isAtLeast(Lifecycle.State.RESUMED)) {
            downstream.emit(value)
        }
    }
}
