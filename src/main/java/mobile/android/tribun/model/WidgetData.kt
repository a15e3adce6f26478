/*
 * Gson-mapped widget response: a nullable item list plus nullable metadata.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class WidgetData(
    @SerializedName("items")
    val items: List<WidgetItem>?,
    @SerializedName("metadata")
    val metadata: Metadata?
)
