/*
 * Handles a share tap on the article detail. When the detail is loaded, it logs a share analytics
 * event and credits the share to loyalty by article id, then sends the Share event to the article
 * view model.
 */
package mobile.android.tribun.features.news.presentation

import androidx.compose.runtime.State
import mobile.android.tribun.features.loyalty.presentation.LoyaltyViewModel
import mobile.android.tribun.features.news.presentation.event.ArticleDetailEvent
import mobile.android.tribun.features.news.presentation.state.ArticleDetailState
import mobile.android.tribun.ui.screens.detail.data.DetailNewsTrackEvent
import mobile.android.tribun.viewmodels.AnalyticsViewModel

class ShareAction(
    private val viewModel: ArticleViewModel,
    private val articleState: State<ArticleDetailState>,
    private val analyticsViewModel: AnalyticsViewModel,
    private val loyaltyViewModel: LoyaltyViewModel
) : Function0<Unit> {
    override fun invoke() {
        val detail = articleState.value.data.detail
        detail?.let {
            DetailNewsTrackEvent(
                analyticsViewModel = analyticsViewModel
            ).onArticleShareEvent(
                data = it,
                contentType = "Article Interest",
            )
            loyaltyViewModel.onArticleShared(articleId = it.id)
        }

        // This runs outside the null check, so sharing goes ahead even when no detail has loaded
        // and nothing is tracked or credited.
        viewModel.onEvent(
            ArticleDetailEvent.Share,
        )
    }
}
