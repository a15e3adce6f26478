/*
 * Shows a home-screen card with a row of topic tabs above a slider of the selected topic's
 * articles, with page dots beneath it. The topic list arrives as state from the home view model. A
 * tab tap logs a navigation event through the analytics view model and changes the remembered tab
 * index, which recomposes the slider with that topic's articles. One pager state is shared by the
 * slider and the dot indicator, so both follow the same page. While loading, a shimmer placeholder
 * is shown; a loaded but empty list renders nothing.
 */
package mobile.android.tribun.ui.screens.home.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.pager.rememberPagerState
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.shared.ui.components.ShimmerBox
import mobile.android.tribun.shared.ui.theme.BackgroundGrey as backgroundGrey
import mobile.android.tribun.shared.ui.theme.BlueTribun as blueTribun
import mobile.android.tribun.shared.ui.theme.BorderGray as borderGray
import mobile.android.tribun.ui.screens.home.HomeViewModel
import mobile.android.tribun.ui.screens.home.widgets.ButtonTabs
import mobile.android.tribun.ui.screens.home.widgets.DotIndicator
import mobile.android.tribun.ui.screens.home.widgets.SlideTopicChoice
import mobile.android.tribun.viewmodels.AnalyticsViewModel

/**
 * Both view models default to Hilt-provided instances, so callers only need to pass the app state,
 * which is forwarded to the slider.
 */
@Composable
fun AdvNewsSlider(
    appState: DorvanoAppState,
    model: HomeViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel()
) {
    LaunchedEffect(key1 = Unit) {
    }
    // Collecting the flow as state makes every new topic list recompose this composable.
    val state = model.stateTopicChoiceList.collectAsState()
    // Index of the chosen tab, kept across recompositions and starting at the first topic.
    var selectedTabIndex by remember { mutableIntStateOf(0) }
    val colorCard = blueTribun
    // getOrNull guards against an index past the end. For example, if the list shrinks from four
    // topics to two while index 3 is selected, the slider gets an empty list instead of throwing.
    val articleTopicChoiceList: List<NewsItem> = state.value.list.getOrNull(selectedTabIndex)?.articles
        ?: emptyList()
    // The pager state is remembered without a key tied to the tab, so the same state carries over
    // when the topic changes.
    val pagerState = rememberPagerState(initialPage = 0)
    // Loading is checked first, so the shimmer wins even if a list is already present.
    if (state.value.isLoading) {
        ShimmerBox(
            Modifier
                .fillMaxWidth()
                .height(200.dp)
                .padding(horizontal = 10.dp, vertical = 10.dp)
                .clip(RoundedCornerShape(15.dp))
        )

    } else if (state.value.list.isNotEmpty()) {

        Card(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
            border = BorderStroke(1.dp, borderGray),
            colors = CardDefaults.cardColors(containerColor = backgroundGrey)
        ) {

            Column(
                modifier = Modifier
                    .padding(start = 10.dp, top = 20.dp, end = 10.dp, bottom = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The tap handler first logs the clicked tab's subtitle, then selects the tab
                    // by indexOf. indexOf compares by equality and returns the first match, so two
                    // equal topics would both map to the earlier index and be highlighted
                    // together.
                    items(state.value.list) { item ->
                        ButtonTabs(
                            onClick = {
                                val params = mapOf(
                                    "segmentPage" to "Homepage",
                                    "segmentName" to it.subtitle,
                                    "segmentType" to "Article"
                                )
                                analyticsViewModel.trackEvent("page_navigation", params)

                                selectedTabIndex = state.value.list.indexOf(it)

                            },
                            item = item,
                            selected = state.value.list.indexOf(item) == selectedTabIndex
                        )
                    }
                }
            }
            Box(
                modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
                contentAlignment = Alignment.TopStart
            ) {
                SlideTopicChoice(appState, articleTopicChoiceList, pagerState)
            }
            // One dot per article of the selected topic; when that topic has no articles,
            // pageCount is 0.
            DotIndicator(
                pagerState = pagerState,
                pageCount = articleTopicChoiceList.size,
                activeColor = colorCard,
                inactiveColor = Color.LightGray,
                activeIndicatorWidth = 8.dp,
                indicatorSpacing = 8.dp,
                inactiveIndicatorSize = 8.dp
            )
        }
    }
}
