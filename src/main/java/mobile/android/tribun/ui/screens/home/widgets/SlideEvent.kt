/*
 * Shows a horizontally swipeable pager of event cards, one page per entry in dataList, with the
 * current page held in the caller's pagerState. Tapping a card starts an analytics
 * "buy_ticket_event" on the app state's coroutine scope and then navigates to a web view route
 * built from that event's alias. The card body is drawn by SlideEventContent, which gets the same
 * list, page index, app state and view model.
 */
package mobile.android.tribun.ui.screens.home.widgets

import android.net.Uri
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.launch
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.domain.model.Event
import mobile.android.tribun.viewmodels.AnalyticsViewModel

/**
 * The opt-ins are needed because the accompanist pager and the clickable Material3 Card are marked
 * experimental.
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalMaterial3Api::class)
@Composable
fun SlideEvent(appState: DorvanoAppState,dataList: List<Event>, pagerState:PagerState,model: AnalyticsViewModel = hiltViewModel(),){
    // The page count follows dataList.size, so page ranges over 0 until dataList.size and an empty
    // list shows no pages.
    HorizontalPager(count = dataList.size, state = pagerState) { page ->
        Card(
            onClick = {
                appState.coroutineScope.launch {
                    // The launch is not awaited, so the navigate call below runs at once, without
                    // waiting for trackEvent to finish.
                    val dataTrack = dataList[page]
                    // Location, host and tags are sent as empty strings; only id, title, price and
                    // the fixed content type carry event data.
                    model.trackEvent(
                        "buy_ticket_event", mapOf(
                            "contentID" to dataTrack.id.toString(),
                            "eventName" to "${dataTrack.title}",
                            "eventLocation" to "",
                            "host" to "",
                            "price" to dataTrack.price.toString(),
                            "tags" to "",
                            "contentType" to "TribunBooking"
                        )
                    )
                }
                appState.navigate("WEBVIEW/${Uri.encode(dataList[page].alias)}/tribunnews")
              },

            modifier = Modifier
                .padding(horizontal = 15.dp)
                .clip(RoundedCornerShape(10.dp))
                .border(width = 0.5.dp, color = Color.LightGray), colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ), elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = 15.dp
            )
        ) {
            // The card body gets the whole list plus the page index rather than a single event.
            SlideEventContent(dataList,page,appState,model)
        }
    }
}
