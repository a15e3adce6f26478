/*
 * Looks up a loyalty user and registers one only when the lookup error means that user does not
 * exist. Success and Loading results pass through, and any other error is returned without trying
 * to register.
 */
package mobile.android.tribun.features.loyalty.domain.usecase

import mobile.android.tribun.features.loyalty.domain.model.LoyaltyUser
import mobile.android.tribun.features.loyalty.domain.repository.LoyaltyRepository
import mobile.android.tribun.shared.common.Resource

class GetOrCreateLoyaltyUseCase(
    private val loyaltyRepository: LoyaltyRepository
) {
    suspend operator fun invoke(
        partnerUserId: String,
        name: String,
        email: String,
        phoneNumber: String
    ): Resource<LoyaltyUser> {
        return when (val existing = loyaltyRepository.getLoyaltyUser(partnerUserId)) {
            is Resource.Success -> Resource.Success(existing.data)
            is Resource.Loading -> existing
            is Resource.Error -> {
                // A lookup counts as not registered when errorId is "USR001" or errorCode is 404.
                // A null errorCode counts as no match, so a 500 error with a different errorId is
                // returned unchanged.
                val isNotRegistered = existing.errorId == "USR001" ||
                    (existing.errorCode?.let { it == 404 } ?: false)
                if (!isNotRegistered) {
                    existing
                } else {
                    loyaltyRepository.registerLoyaltyUser(
                        partnerUserId = partnerUserId,
                        name = name,
                        email = email,
                        phoneNumber = phoneNumber
                    )
                }
            }
        }
    }
}
