/*
 * Contract for loyalty data access: register, look up, claim rewards and fetch an external JWT.
 * Each call is a suspend function that wraps its result in Resource.
 */
package mobile.android.tribun.features.loyalty.domain.repository

import mobile.android.tribun.features.loyalty.domain.model.ClaimRewardResult
import mobile.android.tribun.features.loyalty.domain.model.LoyaltyUser
import mobile.android.tribun.shared.common.Resource

interface LoyaltyRepository {
    suspend fun registerLoyaltyUser(
        partnerUserId: String,
        name: String,
        email: String,
        phoneNumber: String
    ): Resource<LoyaltyUser>

    suspend fun getLoyaltyUser(partnerUserId: String): Resource<LoyaltyUser>

    /**
     * transactionDateIsoUtc defaults to null here, but ClaimRewardUseCase always passes a value.
     */
    suspend fun claimReward(
        partnerUserId: String,
        referenceNo: String,
        activityKey: String,
        transactionDateIsoUtc: String? = null
    ): Resource<ClaimRewardResult>

    suspend fun getJwtExternalToken(partnerUserId: String): Resource<String>
}
