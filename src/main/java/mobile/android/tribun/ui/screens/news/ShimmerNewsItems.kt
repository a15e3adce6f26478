/*
 * Fills a lazy list with shimmer loading placeholders by calling shimmerNews with 6.
 */
package mobile.android.tribun.ui.screens.news

import androidx.compose.foundation.lazy.LazyListScope

internal object ShimmerNewsItems : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) = lazyColumn.shimmerNews(6)
}
