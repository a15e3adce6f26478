/*
 * Loads pages of news items for Paging from one of four list endpoints, ten items per page, keyed
 * by page number starting at 1. load picks the endpoint, runs the call through apiRequest, which
 * returns the body or throws a mapped exception, and filters out items whose id this instance
 * already emitted; failures become LoadResult.Error.
 */
package mobile.android.tribun.model.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.services.ApiException
import mobile.android.tribun.services.NewDorvaNoApi
import mobile.android.tribun.services.DorvanoException
import mobile.android.tribun.shared.common.utils.NetworkUtils
import mobile.android.tribun.shared.common.utils.getItemAtIndexSafe
import retrofit2.Response

class NewsPagingDataSource(
  private val dorvaNoApi: NewDorvaNoApi,
  private val section: String,
  private val typePathApi: String?,
  private val pathApi: String?
) : PagingSource<Int, NewsItem>() {

  // Ids already emitted, so items repeated across pages are dropped
  private val seenIds = ConcurrentHashMap.newKeySet<Int>()

  override fun getRefreshKey(state: PagingState<Int, NewsItem>): Int? {
    val anchor = state.anchorPosition ?: return null
    // Derives the key from the neighbouring page: a closest page with prevKey 2 gives 3, otherwise
    // nextKey 4 gives 3.
    return state.closestPageToPosition(anchor)?.prevKey?.plus(1)
      ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
  }

  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewsItem> {
    return try {
      // A non-null element at index 2 of pathApi takes precedence over section.
      val resolvedSection = pathApi.getItemAtIndexSafe(2) ?: section

      val page = params.key ?: 1

      val response = apiRequest {
        when {
          // "semua" is tested first, so it overrides any typePathApi value.
          resolvedSection == "semua" ->
            dorvaNoApi.getListNews(page, 10)
          typePathApi == "topic" ->
            dorvaNoApi.getListArticleTopic(page, 10, resolvedSection)
          typePathApi == "tag" ->
            dorvaNoApi.getListArticleTag(page, 10, resolvedSection)
          else ->
            dorvaNoApi.getListNewsBySection(page, 10, resolvedSection)
        }
      }

      val listData = response.data

      // Set.add returns false for an id already present, so only the first occurrence is kept,
      // within a page and across pages.
      val filteredData = listData.filter { newsItem ->
        seenIds.add(newsItem.id)
      }

      LoadResult.Page(
        data = filteredData,
        prevKey = if (page > 1) page - 1 else null,
        nextKey = if (listData.isNotEmpty()) page + 1 else null,
      )

    } catch (e: Exception) {
      LoadResult.Error(NetworkUtils.mapErrorExceptions(e))
    }
  }

  @Throws(ApiException::class)
  suspend fun <T> apiRequest(call: suspend () -> Response<T>): T {
    try {
      val response = call()
      if (response.isSuccessful) {
        return response.body() ?: throw DorvanoException("Response body is null")
      }
      // A missing or blank error body is reported as "Unknown error".
      val errorBody = response.errorBody()?.string().takeIf { !it.isNullOrBlank() } ?: "Unknown error"
      throw DorvanoException("DorvaNo Error Code: ${response.code()} $errorBody")
    } catch (e: IOException) {
      throw NetworkUtils.mapErrorExceptions(e)
    } catch (e: Exception) {
      // DorvanoException thrown above also lands here and goes through the same mapping.
      throw NetworkUtils.mapErrorExceptions(e)
    }
  }
}
