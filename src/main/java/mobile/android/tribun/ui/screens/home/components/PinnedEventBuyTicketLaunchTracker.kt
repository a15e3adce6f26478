/*
 * Sends a "buy_ticket_event" analytics record for the home list's pinned event, with fixed values
 * for the booking content type and for the fields the event does not supply.
 */
package mobile.android.tribun.ui.screens.home.components

import androidx.compose.runtime.State
import mobile.android.tribun.ui.screens.home.state.EventListState
import mobile.android.tribun.viewmodels.AnalyticsViewModel

internal class PinnedEventBuyTicketLaunchTracker(
    private val analyticsViewModel: AnalyticsViewModel,
    private val stateDelegate: State<EventListState>
) {
    fun track() {
        // The state is read once so that every field comes from the same snapshot; if no event is
        // pinned, id, title and price are sent as the text "null".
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
