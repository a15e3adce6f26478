/*
 * Gson model of who modified an item: full name, id and role, all nullable.
 */
package mobile.android.tribun.model.nbsxtribunx.common

import com.google.gson.annotations.SerializedName

data class ModifiedBy(
    @SerializedName("fullName")
    val fullName: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("role")
    val role: String?
)
