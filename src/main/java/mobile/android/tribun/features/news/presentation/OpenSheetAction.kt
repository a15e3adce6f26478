/*
 * Opens the article bottom sheet from a click. It launches on the app coroutine scope because
 * show() suspends until the sheet animation finishes, and only then records the sheet as visible
 * in the view model.
 */
package mobile.android.tribun.features.news.presentation

import androidx.compose.material3.SheetState
import kotlinx.coroutines.launch
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.news.presentation.event.ArticleDetailEvent

class OpenSheetAction(
    private val appState: DorvanoAppState,
    private val bottomSheetState: SheetState,
    private val viewModel: ArticleViewModel
) : Function0<Unit> {
    override fun invoke() {
        appState.coroutineScope.launch {
            bottomSheetState.show()
            viewModel.onEvent(
                ArticleDetailEvent.SetSheetVisible(true),
            )
        }
    }
}
