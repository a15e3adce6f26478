/*
 * Shows a scrollable list of event cards, each with a thumbnail, title, starting price and a buy
 * button. ListEventScreen collects the view model's list state, asks it to load the events once
 * when the screen enters composition, and shows a centred spinner while isLoading is true,
 * otherwise the cards. A card's button sends an analytics event in the app state's coroutine scope
 * and then navigates to a webview route built from the event's alias. CardEvent holds no state of
 * its own: it only draws one Event and passes clicks to its callback.
 */
package mobile.android.tribun.ui.screens.list_event

import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.launch
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.model.event.Event
import mobile.android.tribun.rememberAppState
import mobile.android.tribun.ui.theme.BlueTribun
import mobile.android.tribun.ui.theme.BorderGray
import mobile.android.tribun.ui.theme.GreyTextEventDesc
import mobile.android.tribun.utils.Util
import mobile.android.tribun.viewmodels.AnalyticsViewModel

/**
 * Every parameter has a default, so the screen can be called with no arguments: the app state is
 * remembered locally and both view models come from Hilt.
 */
@Composable
fun ListEventScreen(
    appState: DorvanoAppState = rememberAppState(),
    listEventViewModel: ListEventViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel()
) {

    // Each new value emitted by stateEventList causes a recomposition, and the delegate always
    // reads the latest value.
    val listEventState by listEventViewModel.stateEventList.collectAsState()

    // Keying on Unit runs the load once when the screen enters composition, not again on
    // recomposition; leaving and coming back starts it again.
    LaunchedEffect(Unit) { listEventViewModel.loadEventList() }

    Surface(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
        // While loading, the whole list is swapped for the spinner, so items already on screen
        // disappear during a reload.
        if (listEventState.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(modifier = Modifier.size(40.dp))
            }
        } else {
            LazyColumn {
                // One CardEvent is drawn per Event in the list; an empty list shows an empty
                // column with no message.
                items(listEventState.list) { event: Event ->
                    CardEvent(
                        item = event, onClickButton = {
                            appState.coroutineScope.launch {
                                // Parameters are built with toString(), so a null title or price
                                // is sent as the text null; location, host and tags are always
                                // sent empty.
                                val params = mapOf(
                                    "contentID" to event.id.toString(),
                                    "eventName" to event.title.toString(),
                                    "eventLocation" to "",
                                    "host" to "",
                                    "price" to event.price.toString(),
                                    "tags" to "",
                                    "contentType" to "TribunBooking"
                                )
                                // Tracking runs in a launched coroutine, so the navigation after
                                // this block does not wait for it to finish. The alias is
                                // URI-encoded so a character such as a slash stays inside one
                                // route segment.
                                analyticsViewModel.trackEvent("buy_ticket_event", params)
                            }
                            val aliasEncode = Uri.encode(event.alias)
                            val url = "WEBVIEW/" + aliasEncode + "/user"
                            appState.navigate(url)

                        })
                }
            }
        }
    }
}

/**
 * Draws a card with a fixed height of 250 dp and 10 dp padding on every side. The image fills the
 * top part and the title, price and button fill the bottom part.
 */
@Composable
fun CardEvent(item: Event, onClickButton: () -> Unit = {}) {
    Card(
        Modifier.fillMaxWidth().height(250.dp).padding(horizontal = 10.dp, vertical = 10.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        border = BorderStroke(width = 1.dp, color = BorderGray),
    ) {
        // The weights are relative to each other inside the card's column, so 0.75 and 0.25 split
        // the card's inner height about 3 to 1 between the image and the info row.
        Box(
            modifier = Modifier.fillMaxSize().weight(0.75f), contentAlignment = Alignment.TopStart
        ) {
            // Coil loads fotoThumb with a crossfade and shows the skeleton drawable until the
            // image arrives. Crop fills the whole box and clips whatever overflows.
            AsyncImage(model = ImageRequest.Builder(LocalContext.current).data(item.fotoThumb)
                .crossfade(true).build(),
                contentDescription = null,
                Modifier.fillMaxSize(),
                placeholder = painterResource(id = R.drawable.skeleton),
                contentScale = ContentScale.Crop)

        }
        Box(
            modifier = Modifier.fillMaxHeight().fillMaxWidth().weight(.25f)
                .padding(horizontal = 10.dp, vertical = 5.dp), contentAlignment = Alignment.TopStart
        ) {
            // SpaceBetween pushes the button to the far end of the row, opposite the text.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The text column is limited to 60% of the row width, so a long title cannot push
                // the button off the card.
                Box(
                    modifier = Modifier.fillMaxWidth(.6f), contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // A null title is shown as a dash, and a long title is cut to one line
                        // ending in an ellipsis.
                        Text(
                            text = item.title ?: "-",
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W700,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.headlineSmall
                        )

                        // Two styled spans are joined into one Text: the grey label "Mulai dari",
                        // then the price in blue.
                        Text(
                            text = buildAnnotatedString {
                                withStyle(
                                    style = SpanStyle(
                                        color = GreyTextEventDesc,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.W400
                                    )
                                ) {
                                    append("Mulai dari ")
                                }
                                withStyle(
                                    style = SpanStyle(
                                        color = BlueTribun,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.W400
                                    )
                                ) {
                                    // A null price, or one whose toInt() gives 0, shows "Gratis";
                                    // any other price is formatted by Util.moneyFormat. For
                                    // example, null and 0 both show Gratis.
                                    append(
                                        if (item.price != null && item.price.toInt() != 0) Util.moneyFormat(
                                            item.price
                                        ) else "Gratis"
                                    )
                                }
                            }, textAlign = TextAlign.Start
                        )
                    }
                }

                // The button only forwards the click to the callback, which by default does
                // nothing.
                Button(
                    onClick = { onClickButton() },
                    modifier = Modifier.padding(end = 8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = BlueTribun

                    )
                ) {
                    // The button label reads "Beli" and uses the theme's headlineSmall text style.
                    Text("Beli", style = MaterialTheme.typography.headlineSmall)
                }
            }
        }


    }
}
