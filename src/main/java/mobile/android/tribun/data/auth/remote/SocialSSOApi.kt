/*
 * Posts a social sign-in to the "social/user" path as a form body and returns the raw Response for
 * the caller to inspect.
 */
package mobile.android.tribun.data.auth.remote

import mobile.android.tribun.data.auth.model.LoginSocialResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SocialSSOApi {
    /**
     * All six fields are non-null, so each is always present in the form body.
     */
    @FormUrlEncoded
    @POST("social/user")
    suspend fun loginSocial(
        @Field("provider") provider: String,
        @Field("service") service: String,
        @Field("type") type: String,
        @Field("id_token") idToken: String,
        @Field("credential") credential: String,
        @Field("user") user: String
    ): Response<LoginSocialResponse>
}
