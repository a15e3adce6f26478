package mobile.android.tribun.features.news.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Dp
import com.google.accompanist.pager.PagerState
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.loyalty.presentation.LoyaltyViewModel
import mobile.android.tribun.features.news.presentation.state.ArticleDetailState
import mobile.android.tribun.model.detail_news.Detail
import mobile.android.tribun.ui.screens.home.HomeViewModel

/**
 * The content ArticleDetailPanel puts in its sheet: the article body built by ArticleBodyContent.
 * handleWidth and overlapHeaderBy are dp values; dirty is the caller's recomposition mask and is
 * not read.
 */
@Suppress("UNUSED_PARAMETER")
fun ArticleDetailPanelBody(
    appState: DorvanoAppState,
    homeViewModel: HomeViewModel,
    pagerState: PagerState,
    detail: Detail,
    nested: NestedScrollConnection,
    handleWidth: Float,
    overlapHeaderBy: Float,
    dirty: Int,
    stateDelegate: State<ArticleDetailState>,
    hasAdsFreeBenefitDelegate: State<Boolean>,
    loyaltyViewModel: LoyaltyViewModel
): @Composable () -> Unit = {
    ArticleBodyContent(
        appState,
        homeViewModel,
        pagerState,
        detail,
        nested,
        Dp(handleWidth),
        Dp(overlapHeaderBy),
        stateDelegate,
        hasAdsFreeBenefitDelegate,
        loyaltyViewModel
    )()
}
