/*
 * Declares suspending fetches for trending tags, popular and latest news, topics, live videos,
 * sectioned videos and advertisements, each wrapped in ApiResponse. Popular news, videos and
 * advertisements are requested by page and limit, while topics need an API key.
 */
package mobile.android.tribun.repositories

import mobile.android.tribun.data.ApiResponse
import mobile.android.tribun.model.Advertisement
import mobile.android.tribun.model.ItemVideo
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.model.Topic
import mobile.android.tribun.model.TrendingTag

interface HomeRepository {
    suspend fun getTagList(): ApiResponse<List<TrendingTag>>

    suspend fun getNewsPopuler(page: Int, limit: Int): ApiResponse<List<NewsItem>>

    suspend fun getNewsLatest(): ApiResponse<List<NewsItem>>

    suspend fun getTopicList(apiKey: String): ApiResponse<List<Topic>>

    suspend fun getListVideoLive(): ApiResponse<List<ItemVideo>>

    suspend fun getVideoList(page: Int, limit: Int, section: String): ApiResponse<List<ItemVideo>>

    suspend fun getListAdvertisement(page: Int, limit: Int): ApiResponse<List<Advertisement>>
}
