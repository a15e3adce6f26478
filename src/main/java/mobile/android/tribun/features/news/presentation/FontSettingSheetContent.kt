/*
 * Supplies the body of the font-size bottom sheet as a composable that is called with a column
 * scope. It reads the current font indicator from the article detail state. Save and dismiss are
 * wired to handler objects that share this class's app state, view model and sheet state, and the
 * save handler also gets the analytics view model.
 */
package mobile.android.tribun.features.news.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.news.presentation.components.BottomSheetSettingFont
import mobile.android.tribun.features.news.presentation.state.ArticleDetailState
import mobile.android.tribun.viewmodels.AnalyticsViewModel

class FontSettingSheetContent(
    private val state: State<ArticleDetailState>,
    private val appState: DorvanoAppState,
    private val viewModel: ArticleViewModel,
    private val bottomSheetState: SheetState,
    private val analyticsViewModel: AnalyticsViewModel
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Both handlers are built anew each time this composable runs, because they are not
        // remembered.
        BottomSheetSettingFont(
            currentIndicator = state.value.fontIndicator.toInt(),
            onSave = ArticleDetailFontSizeChange(appState, viewModel, bottomSheetState, state, analyticsViewModel),
            onDismiss = ArticleDetailSheetDismiss(appState, bottomSheetState, viewModel)
        )
    }
}
