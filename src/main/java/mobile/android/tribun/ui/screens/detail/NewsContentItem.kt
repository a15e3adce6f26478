/*
 * Renders a lazy list item with the article body. It passes the detail's full texts and subtitle
 * to NewsContentWidget at the current font size, together with a link handler bound to the app
 * state.
 */
package mobile.android.tribun.ui.screens.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.TextUnit
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.news.presentation.components.NewsContentWidget
import mobile.android.tribun.model.detail_news.Detail

class NewsContentItem(
    private val appState: DorvanoAppState,
    private val detail: Detail,
    private val fontSizeState: State<TextUnit>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        NewsContentWidget(
            appState,
            detail.fulltexts,
            detail.subtitle,
            fontSizeState.value,
            remember(appState) { NewsContentLinkHandler(appState) }
        )
    }
}
