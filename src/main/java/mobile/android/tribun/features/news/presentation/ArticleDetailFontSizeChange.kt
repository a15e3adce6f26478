/*
 * Handles a font-size choice on the article detail screen, and can be passed anywhere an (Int,
 * Float) -> Unit callback is expected. Each call launches one coroutine on the app scope. That
 * coroutine records an analytics event only when the article detail has loaded, then applies the
 * new font indicator, hides the bottom sheet and finally clears the sheet-visible flag in the view
 * model.
 */
package mobile.android.tribun.features.news.presentation

import androidx.compose.material3.SheetState
import androidx.compose.runtime.State

import kotlinx.coroutines.launch

import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.news.presentation.event.ArticleDetailEvent
import mobile.android.tribun.features.news.presentation.state.ArticleDetailLoadState
import mobile.android.tribun.features.news.presentation.state.ArticleDetailState
import mobile.android.tribun.viewmodels.AnalyticsViewModel

class ArticleDetailFontSizeChange(
    private val appState: DorvanoAppState,
    private val viewModel: ArticleViewModel,
    private val bottomSheetState: SheetState,
    private val stateDelegate: State<ArticleDetailState>,
    private val analyticsViewModel: AnalyticsViewModel
) : (Int, Float) -> Unit {
    /**
     * indicatorValue becomes the font setting as a Float, while progressValue only appears in the
     * analytics payload as text, e.g. 0.5 becomes "0.5".
     */
    override fun invoke(indicatorValue: Int, progressValue: Float) {
        appState.coroutineScope.launch {
            // Detail is read only in the Success load state, so loading or failed screens send no
            // event.
            val currentData =
                if (stateDelegate.value.loadState is ArticleDetailLoadState.Success) {
                    stateDelegate.value.data.detail
                } else {
                    null
                }
            if (currentData != null) {
                analyticsViewModel.trackEvent(
                    "font_size_adjustment", mapOf(
                        "contentID" to currentData.id.toString(),
                        "title" to currentData.title,
                        "domain" to currentData.site,
                        "section" to currentData.sectionTitle,
                        "categories" to currentData.categoryTitle,
                        "tags" to (currentData.tagging?.joinToString(",") { it.title } ?: ""),
                        "keyword" to currentData.subtitle,
                        "fontSizeSlider" to progressValue.toString(),
                        "editor" to currentData.editorBy,
                        "writer" to currentData.writtenBy,
                        "contentType" to "Article Interest"
                    )
                )
            }

            // This and the steps below run whether or not analytics fired.
            viewModel.onEvent(ArticleDetailEvent.SetFontIndicator(indicatorValue.toFloat()))
            bottomSheetState.hide()
            // hide() suspends until the sheet animation ends, so the flag clears only after the
            // sheet is gone; a cancelled hide skips it.
            viewModel.onEvent(ArticleDetailEvent.SetSheetVisible(false))
        }
    }
}
