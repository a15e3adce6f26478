/*
 * Pairs a loyalty activity key with a points value that defaults to zero.
 */
package mobile.android.tribun.features.loyalty.presentation.event

import mobile.android.tribun.features.loyalty.domain.model.LoyaltyActivityKey

data class LoyaltyRewardEvent(
    val activity: LoyaltyActivityKey,
    val points: Int = 0,
)
