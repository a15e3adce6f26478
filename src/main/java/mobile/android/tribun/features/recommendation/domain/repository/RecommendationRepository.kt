/*
 * Defines the contract for loading interest topics and saving the chosen ones, with each result
 * wrapped in a Resource.
 */
package mobile.android.tribun.features.recommendation.domain.repository

import mobile.android.tribun.features.recommendation.domain.model.InterestTopic
import mobile.android.tribun.shared.common.Resource

interface RecommendationRepository {
    suspend fun getInterestList(): Resource<List<InterestTopic>>
    /**
     * Topics are sent by alias, and because a Set is used, duplicate aliases collapse into one
     * entry.
     */
    suspend fun updateInterestSelection(aliases: Set<String>): Resource<Unit>
}
