/*
 * Pages playlist search results by item offset. The section xid is sent empty, so the keyword
 * alone decides the results. Errors become LoadResult.Error.
 */
package mobile.android.tribun.model.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import mobile.android.tribun.model.nbsxtribunx.playlist.list.PlaylistItem
import mobile.android.tribun.services.NBSxDorvanoApi

/** Playlists matching [keyword], paged by item offset (0, 10, 20, ...); a short page is the last. */
class PlaylistPagingSource(
    private val api: NBSxDorvanoApi,
    private val keyword: String
) : PagingSource<Int, PlaylistItem>() {

    /**
     * Returns the anchored page's prevKey plus 10, which is its own offset: a prevKey of 20 gives
     * 30. With no close page or no prevKey, it returns 0 and restarts from the top.
     */
    override fun getRefreshKey(state: PagingState<Int, PlaylistItem>): Int? =
        state.anchorPosition?.let { anchor -> state.closestPageToPosition(anchor)?.prevKey?.plus(PAGE_SIZE) ?: 0 }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PlaylistItem> {
        return try {
            // A null key on the first load means offset 0.
            val skip = params.key ?: 0
            val items = apiRequest {
                api.getPlaylistList(skip = skip, limit = PAGE_SIZE, playlistSectionXid = "", keyword = keyword)
            }.data?.items.orEmpty()
            // Example: skip 20 with 10 items gives prev 10 and next 30, and 7 items gives a null
            // next key. maxOf keeps a skip of 5 from stepping back to -5.
            LoadResult.Page(
                data = items,
                prevKey = if (skip > 0) maxOf(0, skip - PAGE_SIZE) else null,
                nextKey = if (items.size < PAGE_SIZE) null else skip + PAGE_SIZE
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
