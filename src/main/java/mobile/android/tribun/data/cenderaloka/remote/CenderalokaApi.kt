/*
 * Asks the server to set or delete a cookie, both returning CookieSetResponse wrapped in Response.
 */
package mobile.android.tribun.data.cenderaloka.remote

import mobile.android.tribun.data.cookie.CookieSetResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CenderalokaApi {

    /**
     * Has no parameters, so the POST carries no fields.
     */
    @POST("apps/del_cookie")
    suspend fun delCookieCenderaloka(
    ): Response<CookieSetResponse>

    /**
     * Null arguments are left out of the form body.
     */
    @FormUrlEncoded
    @POST("apps/set_cookie")
    suspend fun setCookieCenderaloka(
        @Field("token") token: String?,
        @Field("loginwith") loginWith: String?,
        @Field("expire_at") expireAt: String?,
    ): Response<CookieSetResponse>
}
