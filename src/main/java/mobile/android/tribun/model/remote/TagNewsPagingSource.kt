package mobile.android.tribun.model.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.services.NewDorvaNoApi

/** Pages (from 1) of the articles tagged [tag] ("#alias") or matching it as a search term; an empty or short page is the last. */
class TagNewsPagingSource(
    private val api: NewDorvaNoApi,
    private val tag: String
) : PagingSource<Int, NewsItem>() {

    override fun getRefreshKey(state: PagingState<Int, NewsItem>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewsItem> {
        return try {
            val page = params.key ?: 1
            // A leading "#" marks a tag (as in TagVideoPagingSource); any other key is a search term.
            val items = apiRequest {
                if (tag.startsWith("#")) api.getListTagNews(tag.removePrefix("#"), page, PAGE_SIZE)
                else api.getListSearchNews(page, PAGE_SIZE, tag)
            }.data.orEmpty()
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
        const val PAGE_SIZE = 20
    }
}
