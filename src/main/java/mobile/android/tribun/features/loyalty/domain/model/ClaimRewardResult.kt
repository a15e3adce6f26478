/*
 * Holds the claimedPoint value that a reward claim returns inside its Resource.
 */
package mobile.android.tribun.features.loyalty.domain.model

data class ClaimRewardResult(
    val claimedPoint: Int
)
