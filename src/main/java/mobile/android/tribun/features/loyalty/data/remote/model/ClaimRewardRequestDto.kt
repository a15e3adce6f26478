/*
 * Request body for a reward claim, which Gson serializes under snake_case keys; only
 * transaction_date may be null.
 */
package mobile.android.tribun.features.loyalty.data.remote.model

import com.google.gson.annotations.SerializedName

data class ClaimRewardRequestDto(
    @SerializedName("partner_user_id")
    val partnerUserId: String,

    @SerializedName("reference_no")
    val referenceNo: String,

    @SerializedName("activity_key")
    val activityKey: String,

    @SerializedName("transaction_date")
    val transactionDate: String?
)
