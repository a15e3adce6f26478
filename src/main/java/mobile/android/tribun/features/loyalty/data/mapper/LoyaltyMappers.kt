/*
 * Convert loyalty API responses into domain models, filling defaults for fields the server leaves
 * out.
 */
package mobile.android.tribun.features.loyalty.data.mapper

import mobile.android.tribun.features.loyalty.data.remote.model.ClaimRewardResponseDto
import mobile.android.tribun.features.loyalty.data.remote.model.LoyaltyUserResponseDto
import mobile.android.tribun.features.loyalty.domain.model.ClaimRewardResult
import mobile.android.tribun.features.loyalty.domain.model.LoyaltyUser

fun LoyaltyUserResponseDto.toDomain(): LoyaltyUser? {
    // A response without a loyalty id maps to null, and a missing is_active counts as active.
    val id = loyaltyId ?: return null
    return LoyaltyUser(loyaltyId = id, isActive = isActive ?: true)
}

fun ClaimRewardResponseDto.toDomain(): ClaimRewardResult {
    // An absent claimed_point becomes 0.
    return ClaimRewardResult(claimedPoint = claimedPoint ?: 0)
}
