/*
 * Fetches a single article from the remote API and returns the raw Retrofit response without
 * checking its status.
 */
package mobile.android.tribun.repositories

import mobile.android.tribun.model.NewsModel
import retrofit2.Response

internal suspend fun AppRepositoryImpl.articleRead(
    type: String?,
    site: String?,
    guid: String?,
    section: String?
): Response<NewsModel> {
    val staticToken =
        "API_TOKEN_PLACEHOLDER"
    // A null site becomes "tribunnews", and a null guid is sent as an empty keyword.
    val siteNews = site ?: "tribunnews"
    // A non-null type is forwarded as given; otherwise the same request goes out with type = null.
    return type?.let {
        tribunApi.getReadNews(
            apikey = staticToken,
            site = siteNews,
            keyword = guid.orEmpty(),
            type = it,
            section = section
        )
    }
        ?: tribunApi.getReadNews(apikey = staticToken, site = siteNews, keyword = guid.orEmpty(), type = null, section = section)
}
