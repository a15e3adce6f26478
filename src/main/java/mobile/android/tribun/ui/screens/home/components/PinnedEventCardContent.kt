/*
 * Draws the home page's pinned event card from HomeViewModel.stateEventList. When pinnedEvent is
 * null, it returns before any layout. Otherwise, it draws a title row, the event picture, the
 * title and a ticket button. The title row's action gets the analytics view model, section id and
 * app state. The button's action gets the app state, the analytics view model and the State object
 * itself, not the event read here.
 */
package mobile.android.tribun.ui.screens.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.shared.ui.graphics.rememberSafeAsyncImagePainter
import mobile.android.tribun.ui.screens.home.HomeViewModel
import mobile.android.tribun.ui.screens.home.widgets.TitleRow
import mobile.android.tribun.viewmodels.AnalyticsViewModel

/**
 * The pinned booking event of the home page: its picture and title with a "Beli Tiket" button
 * that opens the event in the web view. "Lihat Semua" opens the event list. Nothing is drawn
 * without a pinned event.
 */
@Composable
fun PinnedEventCard(
    appState: DorvanoAppState,
    sectionId: String? = null,
    viewModel: HomeViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel(),
) {
    // collectAsState recomposes the card each time the view model emits a new event state.
    val state = viewModel.stateEventList.collectAsState()
    // The pinned event is read once per composition into event, so the picture and title below
    // come from the same value.
    val event = state.value.pinnedEvent ?: return

    // The bottom padding of 16dp leaves space under the button before the next home section.
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // A null sectionId shows the title "Event".
        TitleRow(
            modifier = Modifier.padding(vertical = 16.dp),
            title = sectionId ?: "Event",
            onClick = PinnedEventNavigationAction(analyticsViewModel, sectionId, appState)
        )
        // The height is fixed at 160dp, and Crop fills it whatever the picture's ratio. A null
        // title gives the image no content description for accessibility services.
        Image(
            painter = rememberSafeAsyncImagePainter(model = event.fotoThumb),
            contentDescription = event.title,
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
                .height(160.dp)
                .clip(RoundedCornerShape(15.dp)),
            contentScale = ContentScale.Crop
        )
        // orEmpty turns a null title into an empty line instead of printing "null".
        Text(
            text = event.title.orEmpty(),
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        // The button spans the width minus 20dp of padding and uses a fixed blue instead of the
        // theme colour. Its label comes from buyTicketLabel.
        Button(
            onClick = PinnedEventWebViewAction(appState, analyticsViewModel, state),
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(30.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0967B2)),
            content = ComposableSingletonsPinnedEventCardKt.buyTicketLabel
        )
    }
}
