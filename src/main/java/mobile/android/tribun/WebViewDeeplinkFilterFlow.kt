/*
 * Wraps a flow of back stack entries so that only entries whose destination has a route reach the
 * collector.
 */
package mobile.android.tribun

import androidx.navigation.NavBackStackEntry

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WebViewDeeplinkFilterFlow(
    private val flow: Flow<NavBackStackEntry>
) : Flow<NavBackStackEntry> {
    override suspend fun collect(collector: FlowCollector<NavBackStackEntry>) {
        // Each collect wraps the downstream collector, so firstOrNull in the web view deep link
        // handler waits for a routed entry.
        flow.collect(WebViewDeeplinkFilterCollector(collector))
    }
}
