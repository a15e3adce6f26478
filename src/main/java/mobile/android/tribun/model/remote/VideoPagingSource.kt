/*
 * Pages video-on-demand items ten at a time by offset, for a given category and orientation. Each
 * load waits one second and fetches through the package-level apiRequest inside a performance
 * trace. It then builds a page whose keys step by ten, and every failure becomes an error result.
 */
package mobile.android.tribun.model.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.delay
import mobile.android.tribun.model.nbsxtribunx.vod.Item
import mobile.android.tribun.model.nbsxtribunx.vod.VodResponse
import mobile.android.tribun.services.NBSxDorvanoApi

class VideoPagingSource (
    private val nbsxDorvanoApi: NBSxDorvanoApi,
    private val categoryXId: String?,
    private val orientationId: String
): PagingSource<Int, Item>() {
    override fun getRefreshKey(state: PagingState<Int, Item>): Int? {
        // Refresh starts at the previous key of the page nearest the anchor, so a null result
        // restarts from offset 0.
        return state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Item> {
        return try {
            delay(1000)

            val offset = params.key ?: 0

            val videoResponse: VodResponse = apiRequest {
                // buat perf mon nya
                val trace = Trace.create("task_latest_video")
                trace.start()
                try {
                    nbsxDorvanoApi.getListVOD(
                        skip = offset,
                        limit = 10,
                        orientationId = orientationId.toInt(),
                        categoryXid = categoryXId
                    )
                } finally {
                    // Stopping in finally ends the trace even when the request throws.
                    trace.stop()
                }
            }

            val data = videoResponse.data?.items ?: emptyList()

            // Kalau hanya ada 1 item dan itu sponsored, berarti akhir list
            if (data.size == 1 && data.first().isSponsored == true) {
                // The sponsored item itself is dropped, and the null next key stops further
                // appends.
                return LoadResult.Page(
                    data = emptyList(),
                    prevKey = if (offset > 0) offset - 10 else null,
                    nextKey = null // stop paging
                )
            }

            // For offset 10 this gives prevKey 0 and nextKey 20; an empty page ends paging.
            LoadResult.Page(
                data= data,
                prevKey = if (offset > 0) offset - 10 else null,
                nextKey = if (data.isNotEmpty()) offset + 10 else null
            )
        } catch (e: Exception){
            LoadResult.Error(e)
        }
    }
}
