/*
 * Wraps the repository's paged interest-article stream in an injectable callable, so invoking the
 * class returns the repository's Flow of PagingData unchanged.
 */
package mobile.android.tribun.features.news.domain.usecase

import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import mobile.android.tribun.features.news.domain.model.ArticleInterest
import mobile.android.tribun.features.news.domain.model.SectionSelected
import mobile.android.tribun.features.news.domain.repository.ArticleRepository

class GetInterestArticlesPagingUseCase @Inject constructor(
    private val repository: ArticleRepository
) {
    /**
     * Defaults are a null alias, a null filter and a no-op section callback; all three are passed
     * on as given, and the callback is never called here.
     */
    operator fun invoke(
        alias: String? = null,
        filter: String? = null,
        onSections: (List<SectionSelected>) -> Unit = {}
    ): Flow<PagingData<ArticleInterest>> {
        return repository.fetchInterestArticlesPaging(alias, filter, onSections)
    }
}
