package mobile.android.tribun.subscription.data.response

import com.google.gson.annotations.SerializedName

/** Free trial of a plan: [duration] units of [period] ("day", "week", "month" or "year"). */
data class FreeTrial(
    @SerializedName("period") val period: String?,
    @SerializedName("duration") val duration: Int?
)
