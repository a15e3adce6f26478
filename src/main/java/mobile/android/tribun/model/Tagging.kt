/*
 * Uses the same keys as Tag, but id is read as a nullable Int.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class Tagging(
    @SerializedName("alias") val alias: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?
)
