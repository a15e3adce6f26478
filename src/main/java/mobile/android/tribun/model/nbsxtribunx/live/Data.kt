/*
 * Holds one response's Item list beside a shared Metadata object; the list and its entries may be
 * null.
 */
package mobile.android.tribun.model.nbsxtribunx.live

import com.google.gson.annotations.SerializedName
import mobile.android.tribun.model.nbsxtribunx.common.Metadata

data class Data(
    @SerializedName("items")
    val items: List<Item?>?,
    @SerializedName("metadata")
    val metadata: Metadata?
)
