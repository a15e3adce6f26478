/*
 * Retrofit interface holding a single suspend GET for the event list.
 */
package mobile.android.tribun.services

import mobile.android.tribun.data.ApiResponse
import mobile.android.tribun.model.event.Event
import retrofit2.Response
import retrofit2.http.GET

interface GedeApi {

    /**
     * The Response wrapper exposes the HTTP status alongside the parsed body.
     */
    @GET("get_events/list2")
    suspend fun getListEvent(): Response<ApiResponse<List<Event>>>
}
