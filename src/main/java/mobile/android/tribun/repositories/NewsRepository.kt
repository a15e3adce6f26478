/*
 * Declares news data access as suspending one-shot fetches returning ApiResponse-wrapped lists,
 * plus getNewsPaging, which streams pages as a Flow of PagingData that callers collect instead of
 * awaiting a single result.
 */
package mobile.android.tribun.repositories

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import mobile.android.tribun.data.ApiResponse
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.model.Topic
import mobile.android.tribun.model.TrendingTag

interface NewsRepository {
  suspend fun getNews(): ApiResponse<List<NewsItem>>
  suspend fun getPopularNews(): ApiResponse<List<NewsItem>>

  suspend fun getTagList(): ApiResponse<List<TrendingTag>>

  suspend fun getTopicList(apiKey: String): ApiResponse<List<Topic>>

  fun getNewsPaging(section: String, typePathApi: String, pathApi: String): Flow<PagingData<NewsItem>>
}
