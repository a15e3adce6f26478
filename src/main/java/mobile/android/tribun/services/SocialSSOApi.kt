/*
 * Declares a Retrofit endpoint for signing in through a social provider.
 */
package mobile.android.tribun.services

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SocialSSOApi {

    /**
     * Sends all six values as form fields in a POST to social/user; because it is suspend, it must
     * be called from a coroutine.
     */
    @FormUrlEncoded
    @POST("social/user")
    suspend fun loginSocial(
            @Field("provider") provider: String,
            @Field("service") service: String,
            @Field("type") type: String,
            @Field("id_token") idToken : String,
            @Field("credential") credential: String,
            @Field("user") user: String
    ): Response<LoginSocialResponse>

}
