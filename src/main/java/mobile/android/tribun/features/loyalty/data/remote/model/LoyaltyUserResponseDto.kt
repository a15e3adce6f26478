/*
 * User record returned by both registration and lookup; either field may be absent, so both are
 * nullable.
 */
package mobile.android.tribun.features.loyalty.data.remote.model

import com.google.gson.annotations.SerializedName

data class LoyaltyUserResponseDto(
    @SerializedName("loyalty_id")
    val loyaltyId: String?,

    @SerializedName("is_active")
    val isActive: Boolean?
)
