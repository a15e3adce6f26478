/*
 * Retrofit API for the current user's profile.
 */
package nbs.nucleo.android_tribun_player.services

import mobile.android.tribun.tribun_me.data.response.BaseResponse
import mobile.android.tribun.tribun_me.data.response.profile.UserProfileResponse

import retrofit2.Response
import retrofit2.http.GET

interface UserMeService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL.
     */
    @GET("/v1/users/me")
    suspend fun getUserMe(): Response<BaseResponse<UserProfileResponse>>

}
