/*
 * Draws the footer shown when loading another page fails. It shows an error item whose retry asks
 * the paging items to load again, followed by fixed spacing below it.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import mobile.android.tribun.features.news.domain.model.ArticleInterest
import mobile.android.tribun.shared.ui.components.LoadMoreErrorItem

class LoadMoreErrorFooter(
    private val items: LazyPagingItems<ArticleInterest>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        LoadMoreErrorItem(
            message = "Gagal memuat data",
            Color(0xFFFAFAFA),
            onRetry = RetryLoadAction(items)
        )
        // Leaves 46dp of empty space under the error item at the end of the list.
        Spacer(Modifier.height(46.dp))
    }
}
