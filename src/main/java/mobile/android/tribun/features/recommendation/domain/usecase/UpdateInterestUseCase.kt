/*
 * Checks how many topics were chosen before passing the selection to the repository.
 */
package mobile.android.tribun.features.recommendation.domain.usecase

import javax.inject.Inject

import mobile.android.tribun.features.recommendation.domain.repository.RecommendationRepository
import mobile.android.tribun.shared.common.Resource

class UpdateInterestUseCase @Inject constructor(
    private val repository: RecommendationRepository
) {
    suspend operator fun invoke(
        aliases: Set<String>,
        minSelected: Int = 3,
        maxSelected: Int = 6
    ): Resource<Unit> {
        // The count is checked before any save. With the defaults, 2 aliases return the minimum
        // error and 7 return the maximum error, while 3 to 6 reach the repository.
        return when {
            aliases.size < minSelected -> Resource.Error("Please pick at least $minSelected topics")
            aliases.size > maxSelected -> Resource.Error("Oops, maksimal pilih $maxSelected topik")
            else -> repository.updateInterestSelection(aliases)
        }
    }
}
