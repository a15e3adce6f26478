package mobile.android.tribun.model.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import mobile.android.tribun.core.data.comment.model.Komentar
import mobile.android.tribun.data.auth.remote.SSOApi

/**
 * Comments of the page [urlPage] from the SSO comment service. The key is the service's "pst"
 * cursor (0 first); the reply's own pst is the next key until it reports the last page.
 */
class CommentPagingSource(
    private val ssoApi: SSOApi,
    private val urlPage: String
) : PagingSource<Int, Komentar>() {

    override fun getRefreshKey(state: PagingState<Int, Komentar>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Komentar> {
        return try {
            val pst = params.key ?: 0
            val result = apiRequest {
                ssoApi.getComments(urlpage = urlPage, limit = params.loadSize, pst = pst, json = true, token = "")
            }.result
            LoadResult.Page(
                data = result.komentar,
                prevKey = null,
                nextKey = if (result.last || result.komentar.isEmpty() || result.pst == pst) null else result.pst
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
