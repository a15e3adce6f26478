package mobile.android.tribun.features.news.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.news.presentation.components.NewsContentWidget
import mobile.android.tribun.features.news.presentation.navigation.NewsRoute
import mobile.android.tribun.features.news.presentation.state.ArticleDetailState
import mobile.android.tribun.model.detail_news.Detail

/**
 * Article text item that draws at the font size held in the state; links tapped inside the text
 * push a news route built from the URL.
 */
private class ArticleBodyContent(
    private val appState: DorvanoAppState,
    private val detail: Detail?,
    private val state: ArticleDetailState,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // With no detail, the text is empty and the subtitle null, so the item still draws.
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
