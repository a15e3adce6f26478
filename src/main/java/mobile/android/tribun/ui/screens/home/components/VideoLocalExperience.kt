/*
 * Shows a home-screen section of video cards taken from the home view model's local-experience
 * state, and shows nothing while that list is empty. The state flow is collected into Compose
 * state, so each new list recomposes the row. The header's action logs a "page_navigation"
 * analytics event and then moves to the video root route for the local-experience section. Tapping
 * a card opens the player through the app navigator, passing the tapped video's xid and the whole
 * list. Each card stacks a cropped cover, a play icon and an optional sponsored badge above a bold
 * title of up to three lines.
 */
package mobile.android.tribun.ui.screens.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CornerSize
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
import mobile.android.tribun.rememberAppState
import mobile.android.tribun.model.nbsxtribunx.mapper.toParcelable
import mobile.android.tribun.shared.common.utils.toHtmlContent
import mobile.android.tribun.shared.ui.graphics.rememberSafeAsyncImagePainter
import mobile.android.tribun.tribunkit.components.BadgeAds
import mobile.android.tribun.ui.screens.home.HomeViewModel
import mobile.android.tribun.ui.screens.home.widgets.TitleRow
import mobile.android.tribun.viewmodels.AnalyticsViewModel
import nbs.nucleo.android_tribun_player.presentation.navigation.NavigationProvider

/**
 * All parameters have defaults, so callers can pass only a title. The view models come from Hilt
 * and the app state from rememberAppState when they are not supplied.
 */
@Composable
fun VideoLocalExperience(
    appState: DorvanoAppState = rememberAppState(),
    title: String? = null,
    viewModel: HomeViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel()
) {
    // Because the state is read through collectAsState, each new value of the flow recomposes this
    // whole section.
    val state by viewModel.stateVideoLocalExp.collectAsState()
    val context = LocalContext.current
    // Read once per composition and may be null, in which case card taps below do nothing.
    val appNavigator = NavigationProvider.appNavigator

    // An empty list renders no header and no cards, so the section takes no space.
    if (state.list.isNotEmpty()) {
        Column(modifier = Modifier.background(Color.White)) {
            // A null title falls back to the same default string used as the segment name in the
            // analytics event, so the shown and logged names always match.
            TitleRow(
                modifier = Modifier.padding(vertical = 10.dp),
                title = (title ?: "Video Local Experience")
            ) {
                // The event is logged before navigation starts, inside the action lambda handed to
                // TitleRow.
                analyticsViewModel.trackEvent(
                    "page_navigation",
                    mapOf(
                        "segmentPage" to "Homepage",
                        "segmentType" to "Video",
                        "segmentName" to (title ?: "Video Local Experience")
                    )
                )
                // The section is chosen through the route's query argument, and the move goes
                // through the app state's navigateWithStack.
                appState.navigateWithStack(
                    "ROOT_VIDEO?section=LOCAL_EXP"
                )
            }

            Card(
                colors = CardDefaults.cardColors(containerColor = Color.White),
            ) {
                Box(
                    modifier = Modifier.padding(start = 10.dp, top = 5.dp, end = 5.dp, bottom = 10.dp)
                ) {
                    LazyRow() {
                        // Each item is laid out as a fixed 160 dp column, and its 10 dp end
                        // padding spaces it from the next card.
                        items(items = state.list) { item ->
                            Column(
                                modifier = Modifier
                                    .width(160.dp)
                                    .padding(end = 10.dp)
                                    .clickable {
                                        // Items without an xid are still shown but ignore taps.
                                        item.xid?.let {
                                            appNavigator?.navigateToPlayer(
                                                context,
                                                1,
                                                it,
                                                data = state.list.toParcelable()
                                            )
                                        }
                                    }
                            ) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(
                                            Color.Transparent,
                                            shape = RoundedCornerShape(10.dp)
                                        ),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // The painter is remembered per item, and a null cover url is
                                    // passed through as the model.
                                    val painterCover = rememberSafeAsyncImagePainter(model = item.cover?.url)
                                    Image(
                                        painter = painterCover,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(110.dp)
                                            .clip(shape = RoundedCornerShape(5.dp)),
                                        contentScale = ContentScale.Crop,
                                    )
                                    // Drawn after the cover inside the centred Box, so the 40 dp
                                    // play icon sits over the image.
                                    Image(
                                        painter = painterResource(R.drawable.play_icon),
                                        contentDescription = "play_icon",
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clip(RoundedCornerShape(CornerSize(5.dp)))
                                            .padding(top = 10.dp)
                                            .size(40.dp)
                                    )
                                    // The flag is nullable, so it is compared with true. Both null
                                    // and false hide the badge, which is aligned to the top-end
                                    // corner over the cover.
                                    if (item.isSponsored == true) {
                                        BadgeAds(
                                            modifier = Modifier
                                                .align(Alignment.TopEnd)
                                                .padding(top = 8.dp, end = 8.dp)
                                        )
                                    }
                                }

                                Text(
                                    fontWeight = FontWeight.Bold,
                                    text = item.name?.toHtmlContent() ?: "",
                                    overflow = TextOverflow.Ellipsis,
                                    style = MaterialTheme.typography.bodyMedium,
                                    maxLines = 3,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
