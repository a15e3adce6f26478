/*
 * Closes the article bottom sheet when it is dismissed. It launches on the app scope, waits for
 * the hide animation to finish, and only then tells the view model that the sheet is not visible.
 */
package mobile.android.tribun.features.news.presentation

import androidx.compose.material3.SheetState

import kotlinx.coroutines.launch

import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.news.presentation.event.ArticleDetailEvent

class ArticleDetailSheetDismiss(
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
