/*
 * A callback object that asks the paging items to retry their failed load whenever it is invoked.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.paging.compose.LazyPagingItems
import mobile.android.tribun.features.news.domain.model.ArticleInterest

class RetryLoadAction(
    private val items: LazyPagingItems<ArticleInterest>
) : () -> Unit {
    override fun invoke() {
        items.retry()
    }
}
