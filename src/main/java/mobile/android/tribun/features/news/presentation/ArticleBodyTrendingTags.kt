/*
 * Wraps TrendingTagList as a lazy-list item renderer that is invoked with an item scope and passes
 * along the HomeViewModel and app state captured when the instance is built.
 */
package mobile.android.tribun.features.news.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.ui.screens.home.HomeViewModel
import mobile.android.tribun.ui.screens.home.components.TrendingTagList

private class ArticleBodyTrendingTags(
    private val homeViewModel: HomeViewModel,
    private val appState: DorvanoAppState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        TrendingTagList(
            homeViewModel,
            appState,
        )
    }
}
