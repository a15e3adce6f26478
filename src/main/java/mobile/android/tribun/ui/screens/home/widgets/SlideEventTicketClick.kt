/*
 * Wraps the same track-then-navigate click as a function object, so a click for a fixed event
 * index can be passed wherever a () -> Unit callback is expected.
 */
package mobile.android.tribun.ui.screens.home.widgets

import android.net.Uri
import kotlinx.coroutines.launch
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.domain.model.Event
import mobile.android.tribun.viewmodels.AnalyticsViewModel

// Tracks the ticket purchase click and opens the event page in the web view.
internal class SlideEventTicketClick(private val appState: DorvanoAppState,private val dataList: List<Event>,private val page:Int,private val analyticsViewModel: AnalyticsViewModel):()->Unit {
    override fun invoke() {
        // The tracking coroutine is fire-and-forget on the app state's scope.
        appState.coroutineScope.launch {
            val dataTrack = dataList[page]
            analyticsViewModel.trackEvent("buy_ticket_event", mapOf(
                "contentID" to dataTrack.id.toString(),
                "eventName" to "${dataTrack.title}",
                "eventLocation" to "",
                "host" to "",
                "price" to dataTrack.price.toString(),
                "tags" to "",
                "contentType" to "TribunBooking"
            ))
        }
        // Uri.encode escapes the alias, so characters such as a slash cannot split the route
        // segments.
        appState.navigate("WEBVIEW/${Uri.encode(dataList[page].alias)}/tribunnews")
    }

}
