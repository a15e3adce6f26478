/*
 * Gson maps the id, fullName and role JSON keys onto these nullable strings.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class ModifiedBy(
    @SerializedName("id")
    val id: String?,
    @SerializedName("fullName")
    val fullName: String?,
    @SerializedName("role")
    val role: String?
)
