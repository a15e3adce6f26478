/*
 * Pairs an article's detail with its related news items, both nullable, under the JSON keys detail
 * and related.
 */
package mobile.android.tribun.model.detail_news

import com.google.gson.annotations.SerializedName

import mobile.android.tribun.model.NewsItem

data class DetailNews(
    @SerializedName("detail")
    val detail: Detail? = null,
    @SerializedName("related")
    val related: List<NewsItem>? = listOf()
)
