/*
 * Has the same envelope shape as the article response, but its data field holds a WidgetData
 * payload.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class SeasonalEventResponse(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: WidgetData?
)
