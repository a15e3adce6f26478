package mobile.android.tribun.model.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import mobile.android.tribun.core.data.commentx.CommentX
import mobile.android.tribun.services.NewDorvaNoApi

/**
 * Newest-first comments of article [id] on [site], pages from 1, sent with the user's encoded
 * token so the service can mark the user's own likes. A short page is the last.
 */
class CommentXPagingSource(
    private val api: NewDorvaNoApi,
    private val site: String,
    private val id: Long,
    private val encodedToken: String
) : PagingSource<Int, CommentX>() {

    override fun getRefreshKey(state: PagingState<Int, CommentX>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CommentX> {
        return try {
            val page = params.key ?: 1
            val limit = params.loadSize
            val items = apiRequest { api.getListComment(site, id, page, limit, encodedToken) }.data.orEmpty()
            LoadResult.Page(
                data = items,
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (items.size < limit) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
