/*
 * Renders the tag at a given index of the list with TagNews. Clicking it opens a tag search
 * through TagNavigation.
 */
package mobile.android.tribun.ui.screens.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.model.detail_news.Tagging
import mobile.android.tribun.ui.screens.detail.components.TagNews

class TagItemContent(private val items: List<Tagging>, private val appState: DorvanoAppState) :
    @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, it: Int) {
        // The index comes from the lazy list's count and must lie within items; otherwise this
        // throws.
        val tagging = items[it]

        // Remembered per appState, so the click handler stays the same instance between
        // recompositions.
        val navigation = remember(appState) { TagNavigation(appState) }

        TagNews(item = tagging, onClick = navigation)
    }
}
