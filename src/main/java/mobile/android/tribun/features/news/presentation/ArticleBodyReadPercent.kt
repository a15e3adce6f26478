package mobile.android.tribun.features.news.presentation

import androidx.compose.foundation.lazy.LazyListState

/**
 * Converts the last visible list item index into a rough "read percent" estimate.
 */
private fun article_ArticleBodyReadPercent(listState: LazyListState): () -> Int {
    return {
        val info = listState.layoutInfo
        val total = info.totalItemsCount
        if (total == 0) {
            0
        } else {
            // With nothing visible this falls back to index 0. For example, last index 7 of 10
            // items gives 80.
            val last = info.visibleItemsInfo.lastOrNull()?.index ?: 0
            ((last + 1) * 100 / total)
        }
    }
}
