/*
 * Pairs a numeric id with a name; a missing JSON key leaves null.
 */
package mobile.android.tribun.model.nbsxtribunx.common

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?
)
