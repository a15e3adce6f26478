/*
 * Loads pages of video items for either a tag or a search term, waiting one second before each
 * request and timing it with a Firebase Performance trace. Keys are item offsets that step by a
 * fixed page size of 10, so pages are keyed 0, 10, 20 and so on. Any exception is returned as a
 * LoadResult.Error, not thrown.
 */
package mobile.android.tribun.model.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.delay
import mobile.android.tribun.model.nbsxtribunx.vod.Item
import mobile.android.tribun.services.NBSxDorvanoApi
import mobile.android.tribun.services.NewDorvaNoApi

class TagVideoPagingSource(val nbSxDorvanoApi: NBSxDorvanoApi,
                           private val newDorvaNoApi: NewDorvaNoApi,
                           val tagAlias: String,
                           val orientationId: Int) : PagingSource<Int, Item>() {

    /**
     * A refresh restarts from the previous key of the page nearest the anchor. For an anchor in
     * the page keyed 20, that key is 10. It is null when there is no anchor or that page has no
     * previous key.
     */
    override fun getRefreshKey(state: PagingState<Int, Item>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Item> {
        try {
            delay(1000)

            // A null key marks the first load, which starts at offset 0.
            val page = params.key ?: 0
            val pageSize = 10
            val response =
                apiRequest {
                    // A leading "#" means the alias is a tag; otherwise it is a search term
                    if (!tagAlias.startsWith("#")) {
                        val trace = Trace.create("task_latest_video_search")
                        trace.start()
                        try {
                            nbSxDorvanoApi.getListVOD(page, pageSize, nameFilter = tagAlias, orientationId = orientationId)
                        } finally {
                            // Stopping in finally ends the trace even when the request throws.
                            trace.stop()
                        }
                    } else {
                        val trace = Trace.create("task_latest_video_tag")
                        trace.start()
                        try {
                            nbSxDorvanoApi.getListVOD(
                                page,
                                pageSize,
                                orientationId = orientationId,
                                tagXids = tagAlias.replace("#", "")
                            )
                        } finally {
                            trace.stop()
                        }
                    }
                }
            val nextKey = response.data?.items
            return LoadResult.Page(
                data = nextKey ?: emptyList(),
                prevKey = if (page > 0) page - pageSize else null,
                nextKey = if (nextKey?.isNotEmpty() == true) page + pageSize else null
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
