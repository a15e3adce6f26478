/*
 * Retrofit declarations for the anonymous-session and login endpoints. Each is a suspend call
 * returning the raw Response around a BaseResponse, so TribunMeSafeRequest.apiRequest can unwrap
 * it into its data or an ApiException. The two anonymous calls post with no body and no parameters
 * and differ here only by the v1 or v2 path. The login calls post an AuthNBSBody.
 */
package mobile.android.tribun.tribun_me.data.service

import mobile.android.tribun.tribun_me.data.response.BaseResponse
import mobile.android.tribun.tribun_me.data.response.auth.AuthNBSBody
import mobile.android.tribun.tribun_me.data.response.auth.AuthNBSResponse
import mobile.android.tribun.tribun_me.data.response.auth.CreateAnonymousResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthNBSxDorvanoApi {
    @POST("/v1/users/anon/sessions")
    suspend fun createAnonymousNBS(
    ) : Response<BaseResponse<CreateAnonymousResponse>>

    @POST("/v2/users/anon/sessions")
    suspend fun createAnonymousWithIntegrityNBS(
    ) : Response<BaseResponse<CreateAnonymousResponse>>

    @POST("/v1/users/sessions/login-email")
    suspend fun loginSessionNBS(
        @Body body: AuthNBSBody
    ): Response<BaseResponse<AuthNBSResponse>>

    /**
     * Only this call carries the x-platform header, whose value the caller supplies on each
     * request.
     */
    @POST("/v1/users/sessions/login-token")
    suspend fun loginTokenNBS(
        @Header(value = "x-platform") platform: String,
        @Body body: AuthNBSBody,
    ): Response<BaseResponse<AuthNBSResponse>>
}
