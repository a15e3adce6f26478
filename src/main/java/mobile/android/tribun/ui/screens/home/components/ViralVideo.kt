/*
 * Shows a home-screen strip of viral videos as a horizontal row of cover cards, built from the
 * list in HomeViewModel's stateVideoViral flow, and shows nothing at all while that list is empty.
 * Tapping the header logs a page_navigation analytics event and pushes the viral video section
 * route through the app state. Tapping a card passes the whole current list, converted to
 * parcelables, and the tapped position to the player navigator, so the player gets the same order
 * the row displays.
 */
package mobile.android.tribun.ui.screens.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.model.nbsxtribunx.mapper.toParcelable
import mobile.android.tribun.rememberAppState
import mobile.android.tribun.shared.common.utils.toHtmlContent
import mobile.android.tribun.shared.ui.graphics.rememberSafeAsyncImagePainter
import mobile.android.tribun.tribunkit.components.BadgeAds
import mobile.android.tribun.ui.screens.home.HomeViewModel
import mobile.android.tribun.ui.screens.home.widgets.TitleRow
import mobile.android.tribun.viewmodels.AnalyticsViewModel
import nbs.nucleo.android_tribun_player.presentation.navigation.NavigationProvider

/**
 * Every parameter has a default, so a caller can pass only a title. A null title falls back to
 * "Viral Video". A null showLabelShowAll still shows the label through the elvis in TitleRow, but
 * the header click only acts when the value is exactly true.
 */
@Composable
fun ViralVideo(
    appState: DorvanoAppState = rememberAppState(),
    title:String? = null,
    showLabelShowAll:Boolean? = true,
    viewModel: HomeViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel()
){
    // collectAsState recomposes this function on each new state, and the click lambdas below read
    // the list from the snapshot of the composition that created them.
    val viralState by viewModel.stateVideoViral.collectAsState()
    // The context is read here because the clickable lambda is not composable and cannot read
    // LocalContext itself.
    val context = LocalContext.current
    // When appNavigator is null, the safe call further down turns card taps into no-ops.
    val appNavigator = NavigationProvider.appNavigator
    // When the list is empty, the title row is also left out, so no empty heading appears.
    if(viralState.list.isNotEmpty()) {
        Column(
            modifier = Modifier.background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            TitleRow(
                modifier = Modifier.padding(
                    vertical = 10.dp
                ),
                title = title ?: "Viral Video",
                showLabelShowAll = showLabelShowAll ?: true,
                onClick = {
                    if (showLabelShowAll == true) {
                        // segmentName uses the same fallback as the displayed title, so the logged
                        // name matches the visible heading.
                        analyticsViewModel.trackEvent(
                            "page_navigation", mapOf(
                                "segmentPage" to "Homepage",
                                "segmentType" to "Video",
                                "segmentName" to (title ?: "Viral Video")
                            )
                        )
                        // The tracking call runs before navigation, so the event is recorded even
                        // though the screen changes right after.
                        appState.navigateWithStack(route = "ROOT_VIDEO?section=VIRAL")
                    }
                }
            )

            Card(
                colors = CardDefaults.cardColors(Color.White)
            ) {

                Box(
                    modifier = Modifier.padding(start = 10.dp, top = 5.dp, end = 5.dp, bottom = 10.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    LazyRow {
                        // itemsIndexed supplies the position that becomes itemClickIndex. No key
                        // is given, so items are identified by position.
                        itemsIndexed(
                            items = viralState.list,
                        ) { index, item ->
                            Column(
                                modifier = Modifier.width(160.dp).height(300.dp).padding(end = 10.dp)
                                    .clickable {
                                        // An item without an xid still takes the tap through
                                        // clickable, but nothing happens.
                                        item.xid?.let {
                                            // categoryXid is the same VIRAL value used in the
                                            // header's section route. The orientation comes from
                                            // the item's category and may be null.
                                            appNavigator?.navigateToPlayer(
                                                context = context,
                                                videoOrientation = item.category?.videoOrientation?.id,
                                                xid = it,
                                                data = viralState.list.toParcelable(),
                                                categoryXid = "VIRAL",
                                                itemClickIndex = index
                                            )
                                        }
                                    },
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // The Box layers its children in order: the cover at the bottom,
                                // then the centred play icon, then the sponsored badge in the top
                                // end corner.
                                Box(
                                    modifier = Modifier
                                        .height(250.dp)
                                        .fillMaxWidth()
                                        .background(
                                            color = Color.Transparent,
                                            shape = RoundedCornerShape(10.dp)
                                        ),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The card Column is 160dp wide with 10dp end padding, so the
                                    // cover fills a 150 by 250dp area and ContentScale.Crop trims
                                    // whatever overflows that aspect ratio.
                                    Image(
                                        painter = rememberSafeAsyncImagePainter(item.cover?.url),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .clip(RoundedCornerShape(5.dp)),
                                        contentScale = ContentScale.Crop
                                    )
                                    Image(
                                        painter = painterResource(
                                            R.drawable.play_icon
                                        ),
                                        contentDescription = "play_icon",
                                        modifier = Modifier.size(40.dp)
                                    )

                                    // A null isSponsored is treated the same as false, so no badge
                                    // is drawn.
                                    if (item.isSponsored == true) {
                                        BadgeAds(
                                            modifier = Modifier
                                                .align(Alignment.TopEnd)
                                                .padding(top = 8.dp, end = 8.dp)
                                        )
                                    }

                                }
                                // The card is 300dp tall, so the 250dp cover and this 8dp spacer
                                // leave 42dp for the title text below.
                                Spacer(modifier = Modifier.height(8.dp))
                                // "No Title" is used only when name is null. Otherwise the name
                                // goes through toHtmlContent before display.
                                val nameText = item.name?.toHtmlContent() ?: "No Title"
                                // Long names are cut off at two lines with an ellipsis, which
                                // keeps every card the same height in the row.
                                Text(
                                    text = nameText,
                                    modifier = Modifier.padding(horizontal = 4.dp),
                                    fontWeight = FontWeight.Bold,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                        }
                    }
                }
            }
        }
    }

}
