/*
 * Describes one seasonal article entry parsed by Gson; every field is nullable, so a missing JSON
 * key leaves it null, and publishedDate stays a raw string.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class SeasonalArticle(
    @SerializedName("priority")
    val priority: Int?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("foto")
    val foto: String?,
    @SerializedName("publishedDate")
    val publishedDate: String?,
    @SerializedName("site")
    val site: String?
)
