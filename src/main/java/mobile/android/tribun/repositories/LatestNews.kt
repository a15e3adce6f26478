/*
 * Requests the latest home-section news for the "tribunnews" site from the remote API.
 */
package mobile.android.tribun.repositories

import mobile.android.tribun.model.NewsModel
import retrofit2.Response

internal suspend fun AppRepositoryImpl.latestNews(): Response<NewsModel> {
        val staticToken =
            "API_TOKEN_PLACEHOLDER"
        val site = "tribunnews"
        // The page is fixed at 1 and the limit at 10, so every call returns at most the first ten
        // items.
        return tribunApi.getLatest(
            apikey = staticToken,
            site = site,
            section = "home",
            page = 1,
            limit = 10
        )
    }
