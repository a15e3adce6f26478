/*
 * Adds shimmer loading placeholders to a lazy list through shimmerNews with 6.
 */
package mobile.android.tribun.ui.screens.news

import androidx.compose.foundation.lazy.LazyListScope

internal object ShimmerNewsItemsAlt : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) = lazyColumn.shimmerNews(6)
}
