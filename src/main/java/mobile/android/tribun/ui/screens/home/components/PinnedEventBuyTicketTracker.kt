/*
 * Logs a "buy_ticket_event" for the home list's pinned event each time track runs, filling
 * location, host and tags with blanks and marking the content as a booking.
 */
package mobile.android.tribun.ui.screens.home.components

import androidx.compose.runtime.State
import mobile.android.tribun.ui.screens.home.state.EventListState
import mobile.android.tribun.viewmodels.AnalyticsViewModel

internal class PinnedEventBuyTicketTracker(
    private val analyticsViewModel: AnalyticsViewModel,
    private val stateDelegate: State<EventListState>
) {
    fun track() {
        // The state is read when track is called, not at construction; with nothing pinned, each
        // ?. chain yields null, which toString sends as "null".
        val state = stateDelegate.value

        analyticsViewModel.trackEvent(
            "buy_ticket_event",
            mapOf(
                "contentID" to state.pinnedEvent?.id.toString(),
                "eventName" to state.pinnedEvent?.title.toString(),
                "eventLocation" to "",
                "host" to "",
                "price" to state.pinnedEvent?.price.toString(),
                "tags" to "",
                "contentType" to "TribunBooking"
            )
        )
    }
}
