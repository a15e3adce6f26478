/*
 * Pairs the reply's item list with shared Metadata; both stay null if their keys are absent.
 */
package mobile.android.tribun.model.nbsxtribunx.program

import com.google.gson.annotations.SerializedName

import mobile.android.tribun.model.nbsxtribunx.common.Metadata

data class Data(
    @SerializedName("items")
    val items: List<Item>?,
    @SerializedName("metadata")
    val metadata: Metadata?
)
