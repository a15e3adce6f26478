/*
 * Loads pages of the latest video news from the DorvaNo API, keyed by page numbers that start at 1
 * and step by one. Each request is timed by a Firebase Performance trace and goes through
 * apiRequest, which returns the body of a successful response. Every failure from the call or from
 * the response check is passed through NetworkUtils.mapErrorExceptions, and load then reports it
 * as a LoadResult.Error.
 */
package mobile.android.tribun.model.remote

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.firebase.perf.metrics.Trace
import mobile.android.tribun.model.News
import mobile.android.tribun.services.ApiException
import mobile.android.tribun.services.DorvaNoApi
import mobile.android.tribun.services.DorvanoException
import mobile.android.tribun.shared.common.utils.NetworkUtils
import retrofit2.Response

class VidPagingSource(
    private val tribunApi: DorvaNoApi,
    private val appContext: Context,
    private val section: String
) : PagingSource<Int, News>() {
    override fun getRefreshKey(state: PagingState<Int, News>): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, News> {
        try {
            // A null key marks the first load, so it asks for page 1. After page 3, the next key
            // is 4.
            val nextPage = params.key ?: 1
            val response = apiRequest {
                val trace = Trace.create("task_latest_video")
                trace.start()
                try {
                    tribunApi.getLatest(
                        apikey = "YOUR_API_TOKEN",
                        site = "tribunnews",
                        section = "video",
                        page = nextPage,
                        limit = 10
                    )
                } finally {
                    // Stopping in finally ends the trace even when getLatest throws.
                    trace.stop()
                }
            }
            // toMutableList copies the latest list into a new list for the page.
            val listNews = response.data.latest.toMutableList()
            // prevKey is null, so paging only extends forward. nextKey is null once an empty list
            // comes back.
            return LoadResult.Page(
                data = listNews,
                prevKey = null,
                nextKey = if (listNews.isEmpty()) null else nextPage + 1
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    /**
     * A 2xx response returns its body. A null body or a non-2xx code throws DorvanoException with
     * the code and error text, or "Unknown error" when there is none.
     */
    @Throws(ApiException::class)
    suspend fun <T> apiRequest(call: suspend () -> Response<T>): T {
        try {
            // Any exception from call is caught below and mapped, and so is one thrown here for a
            // bad response.
            val response = call()
            if (response.isSuccessful) {
                return response.body() ?: throw DorvanoException("Response body is null")
            }
            val errorMessage = response.errorBody()?.string() ?: "Unknown error"
            throw DorvanoException(
                StringBuilder("DorvaNo Error Code: ${response.code()} $errorMessage").toString()
            )
        } catch (e: Exception) {
            // The DorvanoException thrown above is also caught here, so callers get whatever the
            // mapping returns, which is not necessarily a DorvanoException.
            throw NetworkUtils.mapErrorExceptions(e)
        }
    }
}
