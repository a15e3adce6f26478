package mobile.android.tribun.ui.screens.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.unit.TextUnit
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.model.detail_news.Detail
import mobile.android.tribun.ui.screens.detail.state.DetailNewsState
import mobile.android.tribun.ui.screens.home.HomeViewModel

@OptIn(
    ExperimentalFoundationApi::class,
    ExperimentalPagerApi::class
)
/**
 * Builds the detail screen's list. Each invoke adds every row again, and rows appear in the order
 * they are added.
 */
internal class DetailNewsLazyListContent(
    val hasAdsFreeBenefit: Boolean,
    val homeViewModel: HomeViewModel,
    val appState: DorvanoAppState,
    val dirty: Int,
    val detail: Detail,
    val fontSizeState: State<TextUnit>,
    val pagerState: PagerState,
    val stateDelegate: State<DetailNewsState>
) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyColumn: LazyListScope) {
        // Each row's class is called from a lambda: the Compose compiler gives a class that
        // implements a @Composable function type no Function3 bridge, so the list could not call
        // the class itself (AbstractMethodError).
        // The sticky header stays pinned at the top while the rows below it scroll.
        LazyColumn.stickyHeader(
            content = { StickyHeaderContent(homeViewModel, appState, dirty)(this) }
        )
        LazyColumn.item(
            content = { ItemContent(detail, appState)(this) }
        )
        // Ad slots are skipped for users with the ads-free benefit
        if (!hasAdsFreeBenefit) {
            LazyColumn.item(
                content = ComposableSingletonsDetailNewsScreenKt.bannerAdItem
            )
        }
        LazyColumn.item(
            content = { NewsContentItem(appState, detail, fontSizeState)(this) }
        )
        LazyColumn.item(
            content = { AuthorAndEditorItem(detail)(this) }
        )
        // The fixed key keeps this slot's identity. Unkeyed rows are keyed by position, so adding
        // or dropping the ad slots shifts every later row.
        if (!hasAdsFreeBenefit) {
            LazyColumn.item(
                key = "ads-rectangle",
                content = ComposableSingletonsDetailNewsScreenKt.rectangleAdItem
            )
        }
        LazyColumn.item(
            content = { TagRowItem(detail, appState)(this) }
        )
        LazyColumn.item(
            content = { PagerItem(pagerState, stateDelegate, appState, dirty)(this) }
        )
    }
}
