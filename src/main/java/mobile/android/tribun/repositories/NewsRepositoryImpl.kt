/*
 * Fetches latest news, popular news, topics and trending tags through two injected API services,
 * each call wrapped in the inherited apiRequest helper, and builds a paged news stream. Tag and
 * topic fetches are timed with Firebase Performance traces that are started before the request and
 * stopped afterwards. The paged stream gives NewsPagingDataSource the second API service and the
 * caller's section and path values.
 */
package mobile.android.tribun.repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.google.firebase.perf.metrics.Trace

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import mobile.android.tribun.data.ApiResponse
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.model.Topic
import mobile.android.tribun.model.TrendingTag
import mobile.android.tribun.model.remote.NewsPagingDataSource
import mobile.android.tribun.services.NewDorvaNoApi
import mobile.android.tribun.services.SafeApiRequest
import mobile.android.tribun.services.DorvaNoApi

class NewsRepositoryImpl @Inject constructor(private val dorvaNoApi: DorvaNoApi,
                                             private val newDorvaNoApi: NewDorvaNoApi) :
    SafeApiRequest(), NewsRepository {

    companion object {
        /**
         * Trace names given to Trace.create, one per timed request.
         */
        const val TASK_LIST_NEWS_LATEST = "task_list_news_latest"
        const val TASK_LIST_TOPIC = "task_list_topic"
        const val TASK_LIST_TRENDING_TAG = "task_list_trending_tag"
    }

    override suspend fun getTagList(): ApiResponse<List<TrendingTag>> {
        val trace: Trace = Trace.create(TASK_LIST_TRENDING_TAG)
        trace.start()
        return try {
            apiRequest {
                newDorvaNoApi.getListTagPopular()
            }
        } finally {
            // Sits in finally so the trace is stopped even when the request throws.
            trace.stop()
        }
    }

    override suspend fun getTopicList(apiKey: String): ApiResponse<List<Topic>> {
        val trace: Trace = Trace.create(TASK_LIST_TOPIC)
        trace.start()
        return try {
            apiRequest {
                dorvaNoApi.getTopics(apiKey)
            }
        } finally {
            trace.stop()
        }
    }

    override suspend fun getNews(): ApiResponse<List<NewsItem>> {
        // Only the first page, at most five items, is requested here.
        return apiRequest {
            newDorvaNoApi
                .getListNews(page = 1, limit = 5)
        }
    }

    override suspend fun getPopularNews(): ApiResponse<List<NewsItem>> {
        return apiRequest {
            newDorvaNoApi
                .getPopularNews(page = 1, limit = 5)
        }
    }

    override fun getNewsPaging(
        section: String,
        typePathApi: String,
        pathApi: String
    ): Flow<PagingData<NewsItem>> {
        // A lambda, not one instance, because Pager asks for a fresh PagingSource each time the
        // previous one is invalidated.
        val pagingSourceFactory = {
            NewsPagingDataSource(
                dorvaNoApi = newDorvaNoApi,
                section = section,
                typePathApi = typePathApi,
                pathApi = pathApi
            )
        }

        // Pages of ten items, loading starts from key 1, and placeholders are off so only loaded
        // items are emitted.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 1,
                enablePlaceholders = false
            ),
            initialKey = 1,
            pagingSourceFactory = pagingSourceFactory
        ).flow
    }

}
