/*
 * Pairs a numeric status id with its name, both nullable.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class SeasonalStatus(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?
)
