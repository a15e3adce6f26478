/*
 * Maps a JSON tag with a nullable alias, title and string id.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class Tag(
    @SerializedName("alias") val alias: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?
)
