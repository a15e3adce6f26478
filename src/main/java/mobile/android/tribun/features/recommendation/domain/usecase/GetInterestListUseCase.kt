/*
 * An injectable use case loads interest topics by delegating directly to the repository, with no
 * checks or mapping of its own.
 */
package mobile.android.tribun.features.recommendation.domain.usecase

import javax.inject.Inject

import mobile.android.tribun.features.recommendation.domain.model.InterestTopic
import mobile.android.tribun.features.recommendation.domain.repository.RecommendationRepository
import mobile.android.tribun.shared.common.Resource

class GetInterestListUseCase @Inject constructor(
    private val repository: RecommendationRepository
) {
    suspend operator fun invoke(): Resource<List<InterestTopic>> = repository.getInterestList()
}
