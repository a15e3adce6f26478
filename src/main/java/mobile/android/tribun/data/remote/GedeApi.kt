/*
 * Declares the Retrofit GET endpoint for the event list, resolved relative to the base URL.
 */
package mobile.android.tribun.data.remote

import mobile.android.tribun.data.ApiResponse
import mobile.android.tribun.data.remote.model.EventDto
import retrofit2.Response
import retrofit2.http.GET

interface GedeApi {
    @GET("get_events/list2")
    suspend fun getListEvent(): Response<ApiResponse<List<EventDto>>>
}
