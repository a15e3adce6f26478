/*
 * Fills a lazy row with one item per tag of the detail, resolving content type and rendering by
 * index.
 */
package mobile.android.tribun.ui.screens.detail

import androidx.compose.foundation.lazy.LazyListScope
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.model.detail_news.Detail

class TagRowContent(private val detail:Detail,private val appState: DorvanoAppState) :
    (LazyListScope) -> Unit {

    override fun invoke(lazyRow:LazyListScope) {
        // A null tagging list is treated as empty, which gives a row with no items.
        val items = detail.tagging ?: emptyList()

        lazyRow.items(
            count = items.size,
            contentType = ItemContentTypeSelector(NoContentType,items),
            key = null,
            itemContent = TagItemContent(items,appState)
        )
    }
}
