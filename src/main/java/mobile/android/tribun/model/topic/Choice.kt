/*
 * Pairs a subtitle with its articles, which Gson parses as NewsItem objects rather than Article.
 */
package mobile.android.tribun.model.topic

import com.google.gson.annotations.SerializedName

import mobile.android.tribun.model.NewsItem

data class Choice(
    @SerializedName("articles")
    val articles: List<NewsItem>,
    @SerializedName("subtitle")
    val subtitle: String
)
