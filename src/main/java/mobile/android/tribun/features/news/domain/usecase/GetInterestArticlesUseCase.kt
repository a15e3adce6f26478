/*
 * A single suspend call fetches one page of the interest feed and returns the repository's
 * Resource as is.
 */
package mobile.android.tribun.features.news.domain.usecase

import javax.inject.Inject
import mobile.android.tribun.features.news.domain.model.ArticleInterestFeed
import mobile.android.tribun.features.news.domain.repository.ArticleRepository
import mobile.android.tribun.shared.common.Resource

class GetInterestArticlesUseCase @Inject constructor(
    private val repository: ArticleRepository
) {
    /**
     * Page and size reach the repository unchecked.
     */
    suspend operator fun invoke(page: Int, size: Int): Resource<ArticleInterestFeed> {
        return repository.fetchInterestArticles(page, size)
    }
}
