/*
 * Connects the article screen's state holders to the ArticleBody composable and defines a renderer
 * for the article text. ArticleBodyContent reads articleState and hasAdsFreeBenefitState while
 * composing, so a change to either State recomposes the body with the new values. The remaining
 * inputs are fixed when the instance is built and are passed through unchanged.
 * ArticleBodyTextContent gives NewsContentWidget the full text, the subtitle and the chosen font
 * size, and turns tapped links into a URL-based news route pushed onto the stack.
 */
package mobile.android.tribun.features.news.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.PagerState
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.loyalty.presentation.LoyaltyViewModel
import mobile.android.tribun.features.news.presentation.components.NewsContentWidget
import mobile.android.tribun.features.news.presentation.navigation.NewsRoute
import mobile.android.tribun.features.news.presentation.state.ArticleDetailState
import mobile.android.tribun.model.detail_news.Detail
import mobile.android.tribun.ui.screens.home.HomeViewModel

private class ArticleBodyTextContent(
    private val appState: DorvanoAppState,
    private val detail: Detail?,
    private val state: ArticleDetailState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A null detail or full text becomes an empty string, but a null subtitle is passed on as
        // null; fontSizeSp is converted to sp, so 16 becomes 16.sp.
        NewsContentWidget(
            appState,
            detail?.fulltexts ?: "",
            detail?.subtitle,
            state.fontSizeSp.sp,
            { url ->
                appState.navigateWithStack(NewsRoute.Builder.buildByUrl(url))
            },
        )
    }
}

class ArticleBodyContent(
    private val appState: DorvanoAppState,
    private val homeViewModel: HomeViewModel,
    private val pagerState: PagerState,
    private val detail: Detail?,
    private val nested: NestedScrollConnection,
    private val handleWidth: Dp,
    private val overlapHeaderBy: Dp,
    private val articleState: State<ArticleDetailState>,
    private val hasAdsFreeBenefitState: State<Boolean>,
    private val loyaltyViewModel: LoyaltyViewModel
) {
    @Composable
    operator fun invoke() {
        // onReadPercent does nothing when detail or its id is null; otherwise it hands the id to
        // loyaltyViewModel.onArticleRead through a method reference.
        ArticleBody(
            appState = appState,
            homeViewModel = homeViewModel,
            state = articleState.value,
            pagerState = pagerState,
            detail = detail,
            hasAdsFreeBenefit = hasAdsFreeBenefitState.value,
            nested = nested,
            handleWidth = handleWidth,
            overlapHeaderBy = overlapHeaderBy,
            // Credits the reader once the article content is ready
            onReadPercent = {
                detail?.id?.let(loyaltyViewModel::onArticleRead)
            },
        )
    }
}
