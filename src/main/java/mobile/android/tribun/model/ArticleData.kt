/*
 * Gson model of a seasonal article group, holding its widget, name, articles, count, status,
 * timestamps, modifier and version. Every field is nullable, so a missing key yields null.
 * articleCount is read from the JSON and is not computed from `articles`.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class ArticleData(
    @SerializedName("xid") val xid: String?,
    @SerializedName("seasonalWidget") val seasonalWidget: SeasonalWidget?,
    @SerializedName("name") val name: String?,
    @SerializedName("articles") val articles: List<SeasonalArticle>?,
    @SerializedName("articleCount") val articleCount: Int?,
    @SerializedName("status") val status: SeasonalStatus?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("updatedAt") val updatedAt: String?,
    @SerializedName("modifiedBy") val modifiedBy: SeasonalModifiedBy?,
    @SerializedName("version") val version: String?
)
