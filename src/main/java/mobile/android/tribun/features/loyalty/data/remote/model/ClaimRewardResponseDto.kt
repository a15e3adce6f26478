/*
 * Reply to a reward claim; a missing claimed_point is mapped to 0.
 */
package mobile.android.tribun.features.loyalty.data.remote.model

import com.google.gson.annotations.SerializedName

data class ClaimRewardResponseDto(
    @SerializedName("claimed_point")
    val claimedPoint: Int?
)
