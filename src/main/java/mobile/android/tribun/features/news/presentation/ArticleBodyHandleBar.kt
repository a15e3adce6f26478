/*
 * Wraps HandleBar as a lazy-list item renderer that draws the handle at the width fixed when the
 * instance is built.
 */
package mobile.android.tribun.features.news.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import mobile.android.tribun.features.news.presentation.components.HandleBar

private class ArticleBodyHandleBar(
    private val handleWidth: Dp,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        HandleBar(handleWidth)
    }
}
