package mobile.android.tribun.subscription.data.response

import com.google.gson.annotations.SerializedName

/** Status of one subscription history entry. */
data class StatusHistory(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("name")
    val name: String?,
)
