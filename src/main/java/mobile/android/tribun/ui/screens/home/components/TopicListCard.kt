/*
 * Shows a home-screen section of topic cards, built from the topic list state in HomeViewModel.
 * `collectAsState` recomposes the section whenever that state emits, and each recomposition
 * filters the list again. The title row logs a `page_navigation` analytics event and then opens
 * the news screen for all sections. Each card opens the news screen for its own topic's alias.
 * Navigation goes through `DorvanoAppState`, while the view models come from Hilt unless the
 * caller passes them in.
 */
package mobile.android.tribun.ui.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import mobile.android.tribun.rememberAppState
import mobile.android.tribun.ui.screens.home.HomeViewModel
import mobile.android.tribun.ui.screens.home.widgets.TitleRow
import mobile.android.tribun.viewmodels.AnalyticsViewModel

/**
 * A null title falls back to "Topic", and the same fallback is used for the shown heading and for
 * the analytics `segmentName`.
 */
@Composable
fun TopicListCard(
    appState: DorvanoAppState = rememberAppState(),
    title: String? = null,
    viewModel: HomeViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // With no initial value, `collectAsState` reads the current value of a StateFlow, so `.value`
    // always holds a list rather than null.
    val stateTopicList = viewModel.stateTopicList.collectAsState()


    // Only sections flagged as onboard are shown in the row
    val onboardTopics = stateTopicList.value.list.filter { it.isOnboard == 1 }

    // The check runs on the unfiltered list. If topics exist but none has `isOnboard == 1`, the
    // heading still shows above an empty row.
    if (stateTopicList.value.list.isNotEmpty()) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(start = 5.dp, end = 5.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The event is tracked before navigating, so it is logged even if the navigation call
            // does nothing.
            TitleRow(
                Modifier.padding(top = 10.dp, bottom = 20.dp),
                title = title ?: "Topic",
                onClick = {
                    analyticsViewModel.trackEvent(
                        "page_navigation",
                        mapOf(
                            "segmentPage" to "Homepage",
                            "segmentType" to "Video",
                            "segmentName" to (title ?: "Topic"),
                        )
                    )
                    appState.navigateWithStack("NEWS?section=semua")
                }
            )
            LazyRow {
                // Items are keyed only by position in `onboardTopics`. If the list changes order,
                // each card is composed again at its new index.
                items(onboardTopics.size) { index ->
                    val topic = onboardTopics[index]
                    // Each card takes 40% of the row's width and its height is width divided by
                    // 2.7272727. On a 360dp row that gives 144dp wide and about 52.8dp tall.
                    // Padding comes after `aspectRatio`, so it shrinks the content inside that
                    // size.
                    Card(
                        onClick = { appState.navigateWithStack("NEWS?section=${topic.alias}") },
                        modifier = Modifier
                            .fillParentMaxWidth(0.40f)
                            .aspectRatio(2.7272727f)
                            .padding(horizontal = 5.dp, vertical = 0.dp),
                        shape = RoundedCornerShape(5.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = Color.White
                        )
                    ) {
                        // Children draw in order, so the image sits at the bottom, then a 40%
                        // black scrim, then the white title on top.
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                            // The placeholder shows while the thumbnail loads, and the `broken`
                            // drawable replaces it if the request fails.
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data(topic.thumbnail)
                                    .error(R.drawable.broken)
                                    .placeholder(R.drawable.img_placeholder)
                                    .build(),
                                contentDescription = "",
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )
                            Box(
                                Modifier
                                    .fillMaxSize()
                                    .background(Color.Black.copy(alpha = 0.4f))
                            )
                            // The two paddings add up to an 18dp start inset and 8dp on the other
                            // sides. The explicit size, weight and line height take precedence
                            // over the matching values in `headlineSmall`.
                            Text(
                                modifier = Modifier
                                    .align(Alignment.CenterStart)
                                    .padding(8.dp)
                                    .padding(start = 10.dp),
                                text = topic.title,
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.W700,
                                lineHeight = 20.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = MaterialTheme.typography.headlineSmall
                            )
                        }
                    }
                }
            }
        }

    }
}
