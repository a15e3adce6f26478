/*
 * Gson model for one article from the interest-articles endpoints, mapping snake_case JSON keys
 * onto camelCase properties. Every property is nullable with a null default, so any key absent
 * from the JSON leaves its property null.
 */
package mobile.android.tribun.features.news.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ArticleInterestDto(
    @SerializedName("site")          val site: String?        = null,
    @SerializedName("section_title") val sectionTitle: String? = null,
    @SerializedName("foto")          val foto: String?        = null,
    @SerializedName("thumb")         val thumb: String?       = null,
    @SerializedName("subtitle")      val subtitle: String?    = null,
    @SerializedName("alias")         val alias: String?       = null,
    @SerializedName("id")            val id: Int?             = null,
    @SerializedName("title")         val title: String?       = null,
    @SerializedName("publish_date")  val publishDate: String? = null,
    @SerializedName("url")           val url: String?         = null,
    @SerializedName("introtext")     val introText: String?   = null
)
