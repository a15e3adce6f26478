/*
 * Draws the loaded article body as a white panel with rounded top corners, which the user drags
 * vertically between PanelArticleBody anchors. Until showContent is true it shows a shimmer
 * placeholder instead. The panel's vertical position follows panelState's current offset, and
 * zIndex 1 places it above siblings with a lower zIndex. Its content comes from
 * ArticleDetailPanelBody, which receives every constructor value except panelState. Because invoke
 * is composable, it must be called during composition.
 */
package mobile.android.tribun.features.news.presentation

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.google.accompanist.pager.PagerState

import kotlin.math.roundToInt

import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.loyalty.presentation.LoyaltyViewModel
import mobile.android.tribun.features.news.presentation.components.ArticleDetailShimmer
import mobile.android.tribun.features.news.presentation.constant.PanelArticleBody
import mobile.android.tribun.features.news.presentation.state.ArticleDetailState
import mobile.android.tribun.model.detail_news.Detail
import mobile.android.tribun.ui.screens.home.HomeViewModel

class ArticleDetailPanel(
    private val panelState: AnchoredDraggableState<PanelArticleBody>,
    private val appState: DorvanoAppState,
    private val homeViewModel: HomeViewModel,
    private val pagerState: PagerState,
    private val detail: Detail,
    private val nested: NestedScrollConnection,
    private val handleWidth: Float,
    private val overlapHeaderBy: Float,
    private val dirty: Int,
    private val stateDelegate: State<ArticleDetailState>,
    private val hasAdsFreeBenefitDelegate: State<Boolean>,
    private val loyaltyViewModel: LoyaltyViewModel
) {

    @Composable
    operator fun invoke(showContent: Boolean) {
        // Returning early means the draggable state's offset is never read while content is still
        // loading.
        if (!showContent) {
            ArticleDetailShimmer()
            return
        }

        // requireOffset throws if the anchored state has no offset yet, so anchors must be set
        // before content is shown.
        val panelOffsetPx = panelState.requireOffset()
        val shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
        // The offset lambda is rebuilt only when the panel offset changes
        val panelOffset: Density.() -> IntOffset = remember(panelOffsetPx) {
            {
                // The horizontal position stays at 0, and the float pixel offset is rounded, e.g.
                // 123.6 becomes 124.
                IntOffset(0, panelOffsetPx.roundToInt())
            }
        }
        // The panel fills the screen, is moved by the offset lambda, and takes vertical drags
        // through the same panelState whose offset positions it.
        val modifier = Modifier
            .zIndex(1f)
            .fillMaxSize()
            .offset(panelOffset)
            .anchoredDraggable(panelState, Orientation.Vertical)

        // The body content is an ArticleDetailPanelBody instance built from the stored
        // dependencies.
        Surface(
            modifier = modifier,
            shape = shape,
            color = Color.White,
            content = ArticleDetailPanelBody(
                appState,
                homeViewModel,
                pagerState,
                detail,
                nested,
                handleWidth,
                overlapHeaderBy,
                dirty,
                stateDelegate,
                hasAdsFreeBenefitDelegate,
                loyaltyViewModel
            )
        )
    }
}
