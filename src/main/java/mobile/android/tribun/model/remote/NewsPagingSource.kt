/*
 * Supplies Paging 3 with News pages. load picks the latest-news or search endpoint depending on
 * keyword, and reads the API token from resources on each call. Any exception becomes
 * LoadResult.Error instead of escaping the pager.
 */
package mobile.android.tribun.model.remote

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import mobile.android.tribun.R
import mobile.android.tribun.model.News
import mobile.android.tribun.services.DorvaNoApi

/**
 * Pages of news, starting at page 1: the latest news of [section] on [network] (default
 * "tribunnews"), or, when [keyword] is given, the search results for it. A page shorter than
 * [PAGE_SIZE] is the last.
 */
class NewsPagingSource(
    private val tribunApi: DorvaNoApi,
    private val appContext: Context,
    private val section: String,
    private val keyword: String?,
    private val network: String? = null
) : PagingSource<Int, News>() {

    /**
     * Takes the page nearest the anchor and derives its key from a neighbour: a prevKey of 2 gives
     * 3, and with no prevKey a nextKey of 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, News>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, News> {
        return try {
            val page = params.key ?: 1
            val token = appContext.getString(R.string.api_header_token)
            val site = network ?: "tribunnews"
            // A blank keyword counts as none, so "  " loads the latest news.
            val items = if (keyword.isNullOrBlank()) {
                apiRequest { tribunApi.getLatest(token, site, section, page, PAGE_SIZE) }.data.latest
            } else {
                apiRequest { tribunApi.getSearchNews(token, keyword, page, PAGE_SIZE, "article", site) }.data.news
            }
            // Example: page 3 returning 20 items gives prev 2 and next 4. Returning 12 items gives
            // a null next key, which ends paging.
            LoadResult.Page(
                data = items,
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (items.size < PAGE_SIZE) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    private companion object {
        /**
         * This is sent instead of params.loadSize, so the end check compares against the requested
         * size.
         */
        const val PAGE_SIZE = 20
    }
}
