/*
 * Collects selected page indexes. For each index, it looks up the matching tab in the current
 * section state and selects that section in the view model. It then records a page-navigation
 * event and a screen view.
 */
package mobile.android.tribun.ui.screens.news

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector
import mobile.android.tribun.shared.analytics.ScreenAnalyticsConstants
import mobile.android.tribun.ui.screens.news.state.NewsSectionState
import mobile.android.tribun.viewmodels.AnalyticsViewModel

internal class SectionSelector<T>(
    private val viewModel: NewsViewModel,
    private val analyticsViewModel: AnalyticsViewModel,
    private val newsSectionStateDelegate: State<NewsSectionState>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // An index outside the tab list is dropped, so nothing is selected or tracked for it.
        val tab = newsSectionStateDelegate.value.list.getOrNull(value) ?: return
        // A tab without an id is selected with an empty id; the analytics segment name falls back
        // to "semua" instead.
        viewModel.selectSection(tab.id ?: "", tab.typePathApi, tab.pathApi)
        analyticsViewModel.trackEvent(
            "page_navigation",
            mapOf(
                "segmentPage" to "Article Page",
                "segmentType" to "Article",
                "segmentName" to (tab.id ?: "semua")
            )
        )
        analyticsViewModel.trackScreen(
            ScreenAnalyticsConstants.NEWS.SCREEN_NAME.SECTION(tab.id ?: ""),
            "NewsScreen"
        )
    }
}
