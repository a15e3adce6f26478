/*
 * Shows a home-screen block of popular news from the popular-list state in HomeViewModel. While
 * the list loads it shows a shimmer, and when the list is empty it shows nothing. Otherwise it
 * draws a header row, then the first item as a large headline card, then the remaining items in a
 * horizontally scrolling row. Tapping any article first stores it in
 * BookmarkRepository.selectedNews and then navigates to a DETAIL_NEWS route built from its id and
 * site, so that shared field is written before the destination is pushed. The "Lihat Semua" link
 * opens the all-news section and logs a page_navigation analytics event.
 */
package mobile.android.tribun.ui.screens.home.components

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.bookmark.presentation.BookmarkViewModel
import mobile.android.tribun.repositories.BookmarkRepository
import mobile.android.tribun.shared.common.utils.toHtmlContent
import mobile.android.tribun.shared.ui.components.ShimmerBox
import mobile.android.tribun.shared.ui.theme.TribunColor
import mobile.android.tribun.shared.ui.theme.BlueSecondTribun as blueSecondTribun
import mobile.android.tribun.shared.ui.theme.BlueTribun as blueTribun
import mobile.android.tribun.ui.screens.home.HomeViewModel
import mobile.android.tribun.viewmodels.AnalyticsViewModel

/**
 * The lint suppressions cover reading flow values and creating coroutines inside composition. Each
 * view model defaults to a Hilt-provided instance. A null title falls back to "Popular News", both
 * in the header text and in the analytics segment name.
 */
@SuppressLint("StateFlowValueCalledInComposition", "CoroutineCreationDuringComposition")
@Composable
fun PopularNews(
    appState : DorvanoAppState,
    viewModel: HomeViewModel = hiltViewModel(),
    bookmarkViewModel: BookmarkViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel(),
    title: String? = null
) {
    // collectAsState subscribes to the flow, so each new emission recomposes this function, and
    // every branch below reads this one snapshot of the state.
    val stateNewsPopularListState by viewModel.stateNewsPopularList.collectAsState()

    // While isLoading is true, only a 200dp rounded shimmer is drawn, whatever the list currently
    // holds.
    if (stateNewsPopularListState.isLoading) {
        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .padding(horizontal = 10.dp, vertical = 10.dp)
                .clip(RoundedCornerShape(15.dp))
        )
    } else {
        // This check protects every list[0] read below: when the list is empty and loading has
        // finished, nothing is emitted at all, including no header and no divider.
        if (stateNewsPopularListState.list.isNotEmpty()) {
            Surface(
                modifier = Modifier
                    .background(Color.White),
            ) {
                    Column(
                        modifier = Modifier
                            .background(Color.White)
                            .padding(top = 10.dp)
                    ) {
                        // SpaceBetween pushes the title to the start edge and the "Lihat Semua"
                        // link to the end edge of the same row.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.White)
                                .padding(start = 10.dp, end = 10.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                modifier = Modifier,
                                text = title ?: "Popular News",
                                color = blueSecondTribun,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.headlineSmall
                            )

                            // The click navigates first and tracks second; segmentName repeats the
                            // header's fallback logic, so a custom title is logged exactly as it
                            // is displayed.
                            Text(
                                modifier = Modifier
                                    .padding(vertical = 5.dp)
                                    .clickable {
                                        appState.navigateWithStack(
                                            "NEWS?section=semua",
                                        )
                                        analyticsViewModel.trackEvent(
                                            "page_navigation",
                                            mapOf(
                                                "segmentPage" to "Homepage",
                                                "segmentType" to "Article",
                                                "segmentName" to (title ?: "Popular News"),
                                            )
                                        )
                                    },
                                text = "Lihat Semua",
                                color = blueTribun,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                        // This is the headline card for the first item; a tap anywhere in this
                        // column, on the image or the title, opens that item's detail.
                        Column(
                            modifier = Modifier.clickable {
                                // The shared selectedNews field is set before the route is pushed,
                                // so it already holds the tapped item when navigation happens.
                                BookmarkRepository.selectedNews = stateNewsPopularListState.list[0]
                                Log.d("TAG", "PopularNews: ${stateNewsPopularListState.list[0]}")
                                // The logged string is built the same way as the route passed
                                // below; for example, id 42 with site "x" gives
                                // DETAIL_NEWS?id=42&section=x.
                                Log.d("TAG", "PopularNews: DETAIL_NEWS?id=${stateNewsPopularListState.list[0].id}&section=${stateNewsPopularListState.list[0].site}")
                                appState.navigateWithStack(
                                    "DETAIL_NEWS?id=${stateNewsPopularListState.list[0].id}&section=${stateNewsPopularListState.list[0].site}",
                                )
                            }
                        ) {
                            Box(
                                modifier = Modifier
                                    .padding(horizontal = 10.dp, vertical = 10.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                // The Coil request shows the placeholder drawable while loading
                                // and the broken drawable if the load fails.
                                val context = LocalContext.current
                                // fillMaxSize with Crop fills the box. Because clip comes before
                                // padding in the chain, the rounded clip follows the outer bounds
                                // and the top padding insets the image inside that clipped area.
                                AsyncImage(
                                    model = ImageRequest.Builder(context)
                                        .data(stateNewsPopularListState.list[0].foto)
                                        .error(R.drawable.broken)
                                        .placeholder(R.drawable.img_placeholder)
                                        .build(),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .clip(RoundedCornerShape(5.dp))
                                        .padding(top = 10.dp),
                                    contentScale = ContentScale.Crop
                                )
                            }

                            // A null title becomes "" through orEmpty before it is passed to
                            // toHtmlContent. Unlike the row cards, no maxLines is set here, so a
                            // long headline wraps fully.
                            Text(
                                modifier = Modifier
                                    .padding(horizontal = 10.dp),
                                text = stateNewsPopularListState.list[0].title.orEmpty().toHtmlContent(),
                                color = blueSecondTribun,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                            )

                        }

                        // Start, top and end padding offset the scrolling row from the headline
                        // card; no bottom padding is set, so the row sits directly on the divider
                        // below.
                        Box(
                            modifier = Modifier
                                .padding(start = 10.dp, top = 10.dp, end = 10.dp),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            LazyRow(
                            ) {
                                // drop(1) skips the headline item, so a one-item list leaves this
                                // row empty; with five items the row shows items two to five, each
                                // in a fixed 180x200dp card.
                                items(stateNewsPopularListState.list.drop(1)) { data ->
                                    Box(
                                        modifier = Modifier
                                            .width(180.dp)
                                            .height(200.dp)
                                            .padding(end = 10.dp)
                                            .clickable {
                                                // The order matches the headline card: the shared
                                                // selection is written first, then the detail route
                                                // is pushed using this item's id and site.
                                                BookmarkRepository.selectedNews = data
                                                appState.navigateWithStack(
                                                    "DETAIL_NEWS?id=${data.id}&section=${data.site}",
                                                )
                                            },
                                        contentAlignment = Alignment.TopStart,
                                    ) {
                                        Column(
                                            modifier = Modifier.padding(4.dp)
                                        ) {
                                            val context = LocalContext.current
                                            // The fixed 112dp image height leaves the rest of the
                                            // 200dp card for the title, which is limited to three
                                            // lines and ends with an ellipsis when it overflows.
                                            AsyncImage(
                                                model = ImageRequest.Builder(context)
                                                    .data(data.foto)
                                                    .placeholder(R.drawable.img_placeholder)
                                                    .error(R.drawable.broken)
                                                    .build(),
                                                contentDescription = "",
                                                modifier = Modifier
                                                    .height(112.dp)
                                                    .clip(RoundedCornerShape(5.dp)),
                                                contentScale = ContentScale.Crop
                                            )

                                            // The title uses the same orEmpty and toHtmlContent
                                            // path as the headline card, but it has no explicit
                                            // colour, so it takes whatever colour the surrounding
                                            // theme provides.
                                            Text(
                                                text = data.title.orEmpty().toHtmlContent(),
                                                fontWeight = FontWeight.Bold,
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 3,
                                                style = MaterialTheme.typography.bodyMedium
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        // The divider closes the block beneath the scrolling row and is drawn only
                        // when the list is non-empty, because it sits inside the same branch.
                        Divider(
                            color = TribunColor.borderGray
                        )
                }
            }
        }
    }
}
