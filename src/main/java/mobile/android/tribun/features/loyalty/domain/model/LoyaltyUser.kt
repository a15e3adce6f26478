/*
 * Loyalty account returned by both the repository's lookup and its registration call.
 */
package mobile.android.tribun.features.loyalty.domain.model

data class LoyaltyUser(
    val loyaltyId: String,
    val isActive: Boolean
)
