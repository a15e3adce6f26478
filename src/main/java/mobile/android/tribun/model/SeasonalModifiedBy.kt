/*
 * Names the modifier of a seasonal item by id, full name and role, all nullable strings.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class SeasonalModifiedBy(
    @SerializedName("id")
    val id: String?,
    @SerializedName("fullName")
    val fullName: String?,
    @SerializedName("role")
    val role: String?
)
