/*
 * Declares Retrofit endpoints for a second service: setting and deleting a cookie, and fetching a
 * paged list of advertisements. All paths are relative to the base URL.
 */
package mobile.android.tribun.services

import mobile.android.tribun.data.ApiResponse
import mobile.android.tribun.data.cookie.CookieSetResponse
import mobile.android.tribun.model.Advertisement
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TribunJualBeliApi {

    @FormUrlEncoded
    @POST("apps/set_cookie")
    suspend fun setCookieTjb(
        @Field("token") token: String,
        @Field("loginwith") loginWith: String,
        @Field("expire_at") expireAt: String
    ) : Response<CookieSetResponse>

    @POST("apps/del_cookie")
    suspend fun delCookie() : Response<CookieSetResponse>

    /**
     * Paging values go in path segments. For example, page 2 and limit 20 request
     * iklan/latest_custom/2/20.
     */
    @GET("iklan/latest_custom/{page}/{limit}")
    suspend fun getListAdvertisement(
        @Path("page") page: Int,
        @Path("limit") limit: Int
    ) : Response<ApiResponse<List<Advertisement>>>

}
