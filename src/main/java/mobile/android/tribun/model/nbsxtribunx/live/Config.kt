/*
 * Gson maps a live setup: Channel, deep link, draft flag, ReplayAccess and Input list.
 */
package mobile.android.tribun.model.nbsxtribunx.live

import com.google.gson.annotations.SerializedName

/**
 * Both the inputs list and each entry may be null.
 */
data class Config(
    @SerializedName("channel")
    val channel: Channel?,
    @SerializedName("deepLink")
    val deepLink: String?,
    @SerializedName("inputs")
    val inputs: List<Input?>?,
    @SerializedName("isDraft")
    val isDraft: Boolean?,
    @SerializedName("replayAccess")
    val replayAccess: ReplayAccess?
)
