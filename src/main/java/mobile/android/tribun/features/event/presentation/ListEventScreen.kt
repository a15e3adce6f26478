/*
 * Shows a list of events that moves between a shimmer placeholder, event cards, and an empty or
 * error widget, based on the view model's event-list state. ListEventScreen collects that state
 * and starts the first load. EventShimmer draws the loading placeholder, and EventContent draws
 * the cards. Tapping a card's button logs an analytics event in the app state's coroutine scope,
 * then opens a web view route built from the event's alias. A retry from either the connectivity
 * container or the error widget calls loadEventList again.
 */
package mobile.android.tribun.features.event.presentation

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.domain.model.Event
import mobile.android.tribun.features.event.presentation.component.CardEvent
import mobile.android.tribun.features.event.presentation.state.EventState
import mobile.android.tribun.rememberAppState
import mobile.android.tribun.services.ConnectivityAwareContainer
import mobile.android.tribun.shared.ui.components.EmptyStateWidget
import mobile.android.tribun.shared.ui.components.ShimmerBox
import mobile.android.tribun.shared.ui.graphics.rememberSafeAsyncImagePainter
import mobile.android.tribun.viewmodels.AnalyticsViewModel

@Composable
fun ListEventScreen(
    appState: DorvanoAppState = rememberAppState(),
    eventViewModel: EventViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state emitted
    // recomposes the when block below.
    val stateEvent = eventViewModel.stateEventList.collectAsStateWithLifecycle()
    // A Unit key means this effect runs once each time the screen enters composition and is not
    // restarted on recomposition. Screen tracking and the initial load therefore happen once per
    // visit, not on every state change.
    LaunchedEffect(Unit) {
        analyticsViewModel.trackScreen("ListEventScreen", "ListEventScreen")
        eventViewModel.loadEventList()
    }

    // The Loading, Success, Empty and Error states each have a branch, and any other state renders
    // nothing.
    ConnectivityAwareContainer(
        onRetry = {
            eventViewModel.loadEventList()
        },
        content = {
            when (val state = stateEvent.value) {
                is EventState.Loading -> EventShimmer()
                is EventState.Success -> EventContent(
                    appState,
                    analyticsViewModel,
                    state.items
                )

                is EventState.Empty -> EmptyStateWidget(
                    image = rememberSafeAsyncImagePainter(model = R.drawable.not_available),
                    title = stringResource(R.string.title_content_not_available),
                    message = stringResource(R.string.message_content_not_available)
                )

                is EventState.Error -> EmptyStateWidget(
                    image = rememberSafeAsyncImagePainter(model = R.drawable.something_went_wrong),
                    title = stringResource(R.string.title_something_went_wrong),
                    message = stringResource(R.string.message_something_went_wrong),
                    onRetry = { eventViewModel.loadEventList() }
                )
                else -> {}
            }
        })
}

@Composable
fun EventShimmer() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(3.dp),
        ) {
            // Ten fixed placeholder rows are drawn, each with a 3:1 width-to-height ratio. On a
            // 360dp-wide screen, the 16dp padding on each side leaves 328dp of width, so each box
            // is about 109dp tall.
            items(10) {
                ShimmerBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(3.0f)
                        .clip(RoundedCornerShape(10.dp))
                )
                // The visible gap between boxes is this 16dp spacer plus the column's 3dp spacing,
                // which is 19dp.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

@Composable
fun EventContent(
    appState: DorvanoAppState,
    analyticsViewModel: AnalyticsViewModel,
    items: List<Event>
) {
    // Unlike the shimmer list, this column has no content padding and paints a white background
    // behind the cards.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Items are addressed by index with no keys, so any per-item state follows the position
        // rather than the event.
        items(items.size) {
            // Before navigating, the alias is passed through Uri.encode so that characters such as
            // "/" cannot split the route. For example, "a/b" becomes "a%2Fb" and stays a single
            // path segment.
            CardEvent(
                item = items[it],
                onClickButton = {
                    appState.coroutineScope.launch {
                        // The tracking call is launched without being awaited, so navigation
                        // happens right away. Location, host and tags are sent as empty strings,
                        // and contentType is always "TribunBooking".
                        analyticsViewModel.trackEvent(
                            "buy_ticket_event",
                            mapOf(
                                "contentID" to items[it].id.toString(),
                                "eventName" to items[it].title.toString(),
                                "eventLocation" to "",
                                "host" to "",
                                "price" to items[it].price.toString(),
                                "tags" to "",
                                "contentType" to "TribunBooking"
                            )
                        )
                    }
                    val encodedAlias = Uri.encode(items[it].alias)
                    appState.navigate("WEBVIEW/$encodedAlias/tribunnews")
                }
            )
        }
    }
}
