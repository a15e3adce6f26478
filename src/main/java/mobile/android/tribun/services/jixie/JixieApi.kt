/*
 * Retrofit service with two suspend GET calls, one sending an ID list for sync and one requesting
 * a new ID, each returning a raw Response of JixieResponse.
 */
package mobile.android.tribun.services.jixie

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface JixieApi {

    @GET("api/usersync")
    suspend fun jixieUserSync(
        @Query("idlist") idList: String
    ): Response<JixieResponse>

    @GET("api/newid")
    suspend fun jixieNewId(): Response<JixieResponse>
}
