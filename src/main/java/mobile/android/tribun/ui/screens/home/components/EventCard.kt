/*
 * Renders the home-screen event section from HomeViewModel's event-list state. It shows a shimmer
 * placeholder while loading and emits nothing when the list is empty. Otherwise it shows a banner
 * with an overlapping title card, then a slider and a dot indicator. One pager state is shared by
 * SlideEvent and DotIndicator, so the dots follow the visible slide. The "Lihat Semua" button
 * records an analytics event and then navigates to the event route.
 */
package mobile.android.tribun.ui.screens.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.pager.rememberPagerState
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.event.presentation.navigation.EventRoute
import mobile.android.tribun.rememberAppState
import mobile.android.tribun.shared.ui.components.ShimmerBox
import mobile.android.tribun.shared.ui.graphics.rememberSafeAsyncImagePainter
import mobile.android.tribun.shared.ui.theme.BackgroundGrey as backgroundGrey
import mobile.android.tribun.shared.ui.theme.BlueTribun as blueTribun
import mobile.android.tribun.shared.ui.theme.DividerBorder as dividerBorder
import mobile.android.tribun.shared.ui.theme.GrayYoung as grayYoung
import mobile.android.tribun.ui.screens.home.HomeViewModel
import mobile.android.tribun.ui.screens.home.widgets.DotIndicator
import mobile.android.tribun.ui.screens.home.widgets.SlideEvent
import mobile.android.tribun.viewmodels.AnalyticsViewModel

/**
 * Every parameter has a default, so callers may pass none. A null title falls back to "Event",
 * both in the label and in the analytics payload, so the two always match.
 */
@Composable
fun EventCard(
    appState: DorvanoAppState = rememberAppState(),
    viewModel: HomeViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel(),
    title: String? = null
) {
    // collectAsState subscribes to stateEventList, so each new state triggers recomposition; the
    // value is then read several times below.
    val eventListState = viewModel.stateEventList.collectAsState();
    // The pager starts on page 0 and is remembered across recompositions, so the current page
    // survives list updates. It is created before the loading and empty branches, so it also
    // exists while they show.
    val pagerState = rememberPagerState(0)

    // Loading takes priority over the list contents: even a non-empty list shows only the shimmer
    // while isLoading is true.
    if (eventListState.value.isLoading) {
        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .padding(horizontal = 10.dp)
        )
    } else {
        // An early return from a composable emits nothing at all, including no divider or spacing,
        // so the section vanishes from the layout when there are no events.
        if (eventListState.value.list.isEmpty()) {
            return
        }
        Column (
            modifier = Modifier
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // Padding comes before background and border in the chain, so the grey rounded panel
            // and its border sit inside a 10dp margin on three sides and a 20dp one below.
            Column(
                modifier = Modifier
                    .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 20.dp)
                    .background(backgroundGrey, shape = RoundedCornerShape(15.dp))
                    .border(
                        width = 1.dp,
                        color = dividerBorder,
                        shape = RoundedCornerShape(15.dp)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The Box stacks the banner image and the card at the top-start corner, so the
                // card can be shifted down over the image.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    Image(
                        painter = rememberSafeAsyncImagePainter(model = R.drawable.banner_event),
                        contentDescription = "bannerAdvertise",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(140.dp)
                            .clip(RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)), // ✅ Hanya kiri atas & kanan atas
                        contentScale = ContentScale.Crop
                    )

                    // The card is drawn starting 80dp below the banner's top (10dp padding plus
                    // the 70dp offset), so it straddles the banner's bottom edge at 140dp. offset
                    // moves only the drawing, not the measured size, so the overhanging part takes
                    // no layout space.
                    Card(
                        colors = CardDefaults.cardColors(Color.White),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp, vertical = 10.dp)
                            .offset(y = 70.dp)
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 20.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // weight(1f) gives the title all leftover width, keeping the "Lihat
                            // Semua" button pinned at the row's right end.
                            Text(
                                text = title ?: "Event",
                                style = MaterialTheme.typography.bodyLarge,
                                fontWeight = FontWeight.W600,
                                modifier = Modifier.weight(1f)
                            )

                            // Spacer untuk memberi jarak antara teks dan box "Lihat Semua"
                            Box(modifier = Modifier.padding(end = 10.dp))

                            // Menampilkan "Lihat Semua" di kanan
                            Box(
                                modifier = Modifier
                                    .padding(horizontal = 5.dp, vertical = 5.dp) // Menambahkan padding
                                    .border(1.dp, blueTribun, RoundedCornerShape(10.dp)) // Menambahkan border biru
                                    .padding(horizontal = 16.dp, vertical = 8.dp) // Menambahkan padding dalam border
                                    .clickable {
                                        // The analytics event is sent before navigating. A null
                                        // title is recorded as "Event", as the label shows.
                                        analyticsViewModel.trackEvent("page_navigation", mapOf("segmentPage" to "Homepage", "segmentType" to "Booking Event", "segmentName" to (title ?: "Event")))
                                        appState.navigate(EventRoute.Event.route)
                                    }
                            ) {
                                // clickable comes after the inner padding in the chain, so only
                                // the area of this text responds to taps. The border and the
                                // paddings around it do not.
                                Text(
                                    text = "Lihat Semua",
                                    style = MaterialTheme.typography.bodyLarge,
                                    fontSize = 14.sp,
                                    color = blueTribun, // Mengubah warna teks menjadi biru
                                    fontWeight = FontWeight.Bold // Membuatnya tebal
                                )
                            }
                        }
                    }
                }

                // These 80dp make up for the card's overhang below the banner, which the offset
                // leaves unreserved; without them the card would cover the slider.
                Spacer(modifier = Modifier.height(80.dp)) // Memberi jarak antara konten dengan slider
                Box {
                    // The slider takes the same pagerState as the indicator below; swiping here
                    // changes the page the dots show.
                    SlideEvent(appState, eventListState.value.list, pagerState)
                }
                // The dot count equals the list size, which is at least 1 because of the early
                // return. Colours and sizes are passed positionally in DotIndicator's parameter
                // order.
                DotIndicator(pagerState,eventListState.value.list.size, blueTribun, Color.LightGray, 16.dp, 8.dp, 8.dp)
                Spacer(modifier = Modifier.height(10.dp))
            }
            // The divider sits below the padded grey panel, inside the white outer column, and is
            // drawn only when there are events.
            Divider(color = grayYoung)
        }
    }
}
