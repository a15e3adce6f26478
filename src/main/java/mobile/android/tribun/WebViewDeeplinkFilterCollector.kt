package mobile.android.tribun

import androidx.navigation.NavBackStackEntry

import kotlinx.coroutines.flow.FlowCollector

// Passes on only back stack entries whose destination has a route
class WebViewDeeplinkFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val entry = value as NavBackStackEntry
        if (entry.destination.route != null) {
            collector.emit(value)
        }
    }
}
