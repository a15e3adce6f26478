/*
 * Builds a lazy-list key for each slot, using the same ad spacing as RecommendationContentItem.
 * Ads are keyed by their ordinal and articles by their id.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import mobile.android.tribun.features.news.domain.model.ArticleInterest

class RecommendationItemKey(
    private val blockSize: Int,
    private val items: LazyPagingItems<ArticleInterest>,
    private val showAds: MutableState<Boolean>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        if (showAds.value && (index + 1) % blockSize == 0) return "ad-${index / blockSize}"
        val adCount = if (showAds.value) index / blockSize else 0
        val adjustedIndex = index - adCount
        // peek reads the item without triggering a page load. Unloaded positions fall back to a
        // key based on their position.
        return items.peek(adjustedIndex)?.id ?: "content-$adjustedIndex"
    }
}
