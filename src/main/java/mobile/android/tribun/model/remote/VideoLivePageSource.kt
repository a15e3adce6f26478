/*
 * Serves live-stream items to Paging ten at a time, using the offset as the key. Each load waits
 * one second and requests the slice at that offset inside a performance trace. It then turns the
 * response into a page whose keys step by ten. apiRequest unwraps the Retrofit response or throws
 * a mapped error, and load turns any exception into an error result.
 */
package mobile.android.tribun.model.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.delay
import mobile.android.tribun.model.nbsxtribunx.live.Item
import mobile.android.tribun.model.nbsxtribunx.live.LiveResponse
import mobile.android.tribun.services.ApiException
import mobile.android.tribun.services.NBSxDorvanoApi
import mobile.android.tribun.services.DorvanoException
import mobile.android.tribun.shared.common.utils.NetworkUtils
import retrofit2.Response

class VideoLivePageSource(
    private val nbsxDorvanoApi: NBSxDorvanoApi,
    private val categoryXid: String?,
) : PagingSource<Int, Item>() {

    override fun getRefreshKey(state: PagingState<Int, Item>): Int? {
        // Refresh resumes from the key before the anchored page, for example 10 when the anchor
        // sits in the page loaded at 20; a null result makes load start at offset 0.
        return state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Item> {
        return try {
            delay(1000)

            val offset = params.key ?: 0

            val videoResponse: LiveResponse = apiRequest {
                // buat perf mon nya
                val trace = Trace.create("task_latest_video")
                trace.start()
                try {
                    nbsxDorvanoApi.getListLiveStream(
                        skip = offset,
                        limit = 10,
                        categoryXid = categoryXid,
                    )
                } finally {
                    // Stopping in finally ends the trace even when the request throws.
                    trace.stop()
                }
            }

            // Null entries are dropped, and a missing data or items field yields an empty page.
            val data = videoResponse.data?.items?.filterNotNull() ?: emptyList()
            // For offset 20 this gives prevKey 10 and nextKey 30; an empty page sets nextKey to
            // null, which stops further appends.
            LoadResult.Page(
                data= data,
                prevKey = if (offset > 0) offset - 10 else null,
                nextKey = if (data.isNotEmpty()) offset + 10 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    @Throws(ApiException::class)
    suspend fun <T> apiRequest(call: suspend () -> Response<T>): T {
        val response = try {
            call()
        } catch (e: Exception) {
            throw NetworkUtils.mapErrorExceptions(e)
        }

        // The DorvanoException thrown below is also caught and passed through mapErrorExceptions.
        return try {
            if (response.isSuccessful) {
                response.body() ?: throw DorvanoException("Response body is null")
            } else {
                val errorBody = response.errorBody()?.string() ?: "Unknown error"
                throw DorvanoException("DorvaNo Error Code: ${response.code()} $errorBody")
            }
        } catch (e: Exception) {
            throw NetworkUtils.mapErrorExceptions(e)
        }
    }
}
