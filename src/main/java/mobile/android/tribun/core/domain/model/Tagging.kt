/*
 * Gson-mapped tag with an alias, id and title, any of which may be null.
 */
package mobile.android.tribun.core.domain.model

import com.google.gson.annotations.SerializedName

data class Tagging(
    @SerializedName("alias") val alias: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?
)
