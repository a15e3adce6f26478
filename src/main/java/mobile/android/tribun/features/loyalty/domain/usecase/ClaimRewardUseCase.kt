/*
 * Use case that turns a typed LoyaltyActivityKey into its string key and hands the claim to the
 * repository.
 */
package mobile.android.tribun.features.loyalty.domain.usecase

import mobile.android.tribun.features.loyalty.domain.model.ClaimRewardResult
import mobile.android.tribun.features.loyalty.domain.model.LoyaltyActivityKey
import mobile.android.tribun.features.loyalty.domain.repository.LoyaltyRepository
import mobile.android.tribun.shared.common.Resource

class ClaimRewardUseCase(
    private val loyaltyRepository: LoyaltyRepository
) {
    /**
     * transactionDateIsoUtc is non-null here, so claims made through this use case always carry a
     * date. The repository's Resource comes back as is, with no retry or mapping.
     */
    suspend operator fun invoke(
        partnerUserId: String,
        activity: LoyaltyActivityKey,
        referenceNo: String,
        transactionDateIsoUtc: String
    ): Resource<ClaimRewardResult> {
        return loyaltyRepository.claimReward(
            partnerUserId = partnerUserId,
            activityKey = activity.key,
            referenceNo = referenceNo,
            transactionDateIsoUtc = transactionDateIsoUtc
        )
    }
}
