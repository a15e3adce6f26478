/*
 * Serves as a no-argument click handler that logs a homepage "page_navigation" analytics event
 * naming the pinned event's title, then opens the event screen.
 */
package mobile.android.tribun.ui.screens.home.components

import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.event.presentation.navigation.EventRoute
import mobile.android.tribun.viewmodels.AnalyticsViewModel

internal class PinnedEventNavigationAction(
    private val analyticsViewModel: AnalyticsViewModel,
    private val title: String?,
    private val appState: DorvanoAppState
) : () -> Unit {
    /**
     * The tracking call is made before navigating; the title was fixed at construction, so a null
     * title is sent as "null".
     */
    override fun invoke() {
        analyticsViewModel.trackEvent(
            "page_navigation",
            mapOf(
                "segmentPage" to "Homepage",
                "segmentType" to "Booking Event",
                "segmentName" to title.toString()
            )
        )
        appState.navigate(EventRoute.Event.route)
    }
}
