/*
 * Handles a tap on the pinned event's ticket action by starting the buy-ticket analytics record in
 * the app's coroutine scope and then opening a web view route built from the event's alias.
 */
package mobile.android.tribun.ui.screens.home.components

import android.net.Uri
import androidx.compose.runtime.State
import kotlinx.coroutines.launch
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.ui.screens.home.state.EventListState
import mobile.android.tribun.viewmodels.AnalyticsViewModel

internal class PinnedEventWebViewAction(
    private val appState: DorvanoAppState,
    private val analyticsViewModel: AnalyticsViewModel,
    private val stateDelegate: State<EventListState>
) : () -> Unit {
    override fun invoke() {
        // Tracking runs in the background; navigation to the web view happens right away.
        appState.coroutineScope.launch {
            // The tracker reads the state only when the coroutine runs, so it reports whatever
            // event is pinned at that moment.
            PinnedEventBuyTicketLaunchTracker(analyticsViewModel, stateDelegate).track()
        }

        val alias = stateDelegate.value.pinnedEvent?.alias
        // Encoding keeps characters such as slashes in the alias from splitting the route's path
        // segments.
        val encodedAlias = Uri.encode(alias)
        appState.navigate("WEBVIEW/$encodedAlias/tribunnews")
    }
}
