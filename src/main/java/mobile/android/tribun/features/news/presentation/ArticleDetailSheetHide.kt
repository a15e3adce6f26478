/*
 * Closes the article bottom sheet in the same order as the dismiss handler. It first suspends
 * while the sheet animates hidden, then sets the view model's sheet-visible flag to false.
 */
package mobile.android.tribun.features.news.presentation

import androidx.compose.material3.SheetState

import kotlinx.coroutines.launch

import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.news.presentation.event.ArticleDetailEvent

class ArticleDetailSheetHide(
    private val appState: DorvanoAppState,
    private val bottomSheetState: SheetState,
    private val viewModel: ArticleViewModel
) : () -> Unit {
    override fun invoke() {
        appState.coroutineScope.launch {
            bottomSheetState.hide()
            viewModel.onEvent(ArticleDetailEvent.SetSheetVisible(false))
        }
    }
}
