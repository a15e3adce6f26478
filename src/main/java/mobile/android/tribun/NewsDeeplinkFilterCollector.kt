package mobile.android.tribun

import androidx.navigation.NavBackStackEntry

import kotlinx.coroutines.flow.FlowCollector

// Passes on only back stack entries whose destination has a route
class NewsDeeplinkFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T must be NavBackStackEntry at runtime, otherwise this throws ClassCastException.
        val entry = value as NavBackStackEntry
        if (entry.destination.route != null) {
            collector.emit(value)
        }
    }
}
