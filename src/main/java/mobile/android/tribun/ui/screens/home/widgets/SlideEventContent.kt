/*
 * Renders one Event out of a paged list. The whole list and the page index come in so that the
 * same pair can go to the ticket click handler. Each nullable field has a fallback (empty title,
 * dropped date or place) and does not fail. Analytics runs through the passed AnalyticsViewModel.
 */
package mobile.android.tribun.ui.screens.home.widgets

import androidx.compose.foundation.Image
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.domain.model.Event
import mobile.android.tribun.shared.ui.graphics.rememberSafeAsyncImagePainter
import mobile.android.tribun.viewmodels.AnalyticsViewModel

/**
 * The body of one event card in SlideEvent: picture, title, start date and place, and the
 * "Beli Tiket" button that opens the event in the web view.
 */
@Composable
fun SlideEventContent(
    dataList: List<Event>,
    page: Int,
    appState: DorvanoAppState,
    model: AnalyticsViewModel,
) {
    // page must be a valid index of dataList; anything outside 0 until dataList.size throws
    // IndexOutOfBoundsException.
    val event = dataList[page]
    Column {
        // Only the top corners are rounded so the picture joins the text block below; Crop fills
        // the full-width 140dp strip and trims the overflow.
        Image(
            painter = rememberSafeAsyncImagePainter(model = event.fotoThumb),
            contentDescription = event.title,
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp)
                .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)),
            contentScale = ContentScale.Crop
        )
        Column(modifier = Modifier.padding(12.dp)) {
            // A null title becomes an empty line; long titles stop at two lines with an ellipsis.
            Text(
                text = event.title.orEmpty(),
                fontWeight = FontWeight.Bold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall
            )
            // Null parts are dropped before joining: start A and place B give "A  •  B", a missing
            // place gives just "A", and both missing give an empty line.
            Text(
                text = listOfNotNull(event.eventStart, event.platform).joinToString("  •  "),
                fontSize = 12.sp,
                color = Color.Gray
            )
            // The handler is built during composition from the same list, page and model; the
            // button label comes from buyTicketButtonContent.
            Button(
                onClick = SlideEventTicketClick(appState, dataList, page, model),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(30.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0967B2)),
                content = buyTicketButtonContent
            )
        }
    }
}
