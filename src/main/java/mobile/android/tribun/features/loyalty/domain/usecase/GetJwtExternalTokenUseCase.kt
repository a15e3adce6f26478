/*
 * Thin use case that passes the partner user id straight to the repository's JWT fetch and returns
 * its Resource unchanged.
 */
package mobile.android.tribun.features.loyalty.domain.usecase

import mobile.android.tribun.features.loyalty.domain.repository.LoyaltyRepository
import mobile.android.tribun.shared.common.Resource

class GetJwtExternalTokenUseCase(
    private val loyaltyRepository: LoyaltyRepository
) {
    suspend operator fun invoke(partnerUserId: String): Resource<String> {
        return loyaltyRepository.getJwtExternalToken(partnerUserId)
    }
}
