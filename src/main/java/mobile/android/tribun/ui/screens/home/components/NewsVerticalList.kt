/*
 * Renders the home screen's vertical list of latest news from HomeViewModel's stateNewsLatestList.
 * It shows a title row, then either one NewsItemVertical per item or shimmer placeholders while
 * loading. The title button logs a page_navigation analytics event and opens the full news
 * section. Tapping an item first writes it to the shared BookmarkRepository.selectedNews and then
 * navigates to the detail route.
 */
package mobile.android.tribun.ui.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.rememberAppState
import mobile.android.tribun.repositories.BookmarkRepository
import mobile.android.tribun.shared.ui.components.ShimmerList
import mobile.android.tribun.ui.screens.home.HomeViewModel
import mobile.android.tribun.ui.screens.home.widgets.NewsItemVertical
import mobile.android.tribun.ui.screens.home.widgets.TitleRow
import mobile.android.tribun.viewmodels.AnalyticsViewModel

/**
 * The defaults resolve the app state from composition and both view models through Hilt, so a
 * caller may pass only a title.
 */
@Composable
fun NewsVerticalList(
    appState: DorvanoAppState = rememberAppState(),
    viewModel: HomeViewModel = hiltViewModel(),
    title: String? = null,
    analyticsViewModel: AnalyticsViewModel = hiltViewModel()
) {
    // collectAsState subscribes to the state flow, so every new state recomposes this list.
    val stateNewsLatest = viewModel.stateNewsLatestList.collectAsState()
    // An empty list renders nothing, not even the title row, so the shimmer branch below is
    // reached only when items already exist and isLoading is true.
    if (stateNewsLatest.value.list.isNotEmpty()) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The visible title and the analytics event both fall back to "Terbaru".
            TitleRow(
                Modifier.padding(vertical = 10.dp),
                title = title ?: "Terbaru",
                textButton = "Lihat Semua",
                onClick = {
                    analyticsViewModel.trackEvent(
                        "page_navigation", mapOf(
                            "segmentPage" to "Homepage",
                            "segmentType" to "Article",
                            "segmentName" to (title ?: "Terbaru")
                        )
                    )

                    appState.navigateWithStack("NEWS?section=semua")
                },
            )
            if (stateNewsLatest.value.isLoading.not()) {
                // Items are emitted in list order inside a plain Column, so all of them are
                // composed at once.
                stateNewsLatest.value.list.forEach {
                    // The selection is assigned before navigating, so it is already set when the
                    // detail route opens. For example, id 42 and site x give
                    // DETAIL_NEWS?id=42&section=x.
                    NewsItemVertical(
                        Modifier,
                        onClick = {
                            /**
                             *  Storing the selected News Item in BookmarkRepository.
                             * */
                            BookmarkRepository.selectedNews = it
                            appState.navigateWithStack(
                                "DETAIL_NEWS?id=" + it.id + "&section=" + it.site
                            )
                        },
                        item = it
                    )
                }
            } else {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The range 0..9 is inclusive, giving ten 80 dp placeholder rows.
                    for (i in 0..9) {
                        ShimmerList(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(80.dp)
                                .padding(horizontal = 5.dp, vertical = 10.dp)
                        )
                    }
                }
            }
        }
    }
}
