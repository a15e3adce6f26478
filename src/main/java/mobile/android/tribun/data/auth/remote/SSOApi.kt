/*
 * Declares the Retrofit endpoints for sign-in, sign-out, profile, region lists and comments, each
 * resolved against the base URL of the Retrofit instance that builds it. Every method is a suspend
 * call wrapped in Response, so callers read the HTTP status and error body themselves instead of
 * getting an exception on a non-2xx reply. All calls except sign-in and the region lists take a
 * token string, with some also taking loginwith.
 */
package mobile.android.tribun.data.auth.remote

import mobile.android.tribun.core.data.comment.model.ActionCommentResponse
import mobile.android.tribun.core.data.comment.model.CommentResponse
import mobile.android.tribun.core.data.comment.model.Like
import mobile.android.tribun.data.auth.model.LoginManualResponse
import mobile.android.tribun.data.auth.model.LogoutResponse
import mobile.android.tribun.model.SSOResponseThree
import mobile.android.tribun.model.SSOSmidResponse
import mobile.android.tribun.services.ProfileResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SSOApi {

    /**
     * Sends credentials as a form body; remember_me goes as whatever string the caller passes.
     */
    @FormUrlEncoded
    @POST("api/sso_new/signin")
    suspend fun login(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("service") service: String,
        @Field("remember_me") rememberme: String,
    ): Response<LoginManualResponse>

    /**
     * Every field is nullable, and Retrofit leaves a null field out of the form body, so the
     * server sees it as absent rather than empty.
     */
    @FormUrlEncoded
    @POST("api/comment/v2/action-comment")
    suspend fun actionComment(
        @Field("token") token: String?,
        @Field("loginwith") loginwith: String?,
        @Field("xml_path") xmlPath: String?,
        @Field("comments") comments: String?,
        @Field("method") method: String?,
        @Field("comment_id") commentId: String?,
        @Field("type") type: String?,
    ): Response<ActionCommentResponse>

    /**
     * Same nullable-field rule as actionComment, plus is_parent.
     */
    @FormUrlEncoded
    @POST("api/comment/v2/likedislike")
    suspend fun actionLikeAndDislike(
        @Field("token") token: String?,
        @Field("loginwith") loginwith: String?,
        @Field("xml_path") xmlPath: String?,
        @Field("method") method: String?,
        @Field("comment_id") commentId: String?,
        @Field("type") type: String?,
        @Field("is_parent") isParent: String?,
    ): Response<Like>

    /**
     * The token travels in the query string of a GET, not in a form body.
     */
    @GET("api/sso_new/logout")
    suspend fun logout(
        @Query("token") token: String,
    ): Response<LogoutResponse>

    @GET("api/sso_new/user/detail")
    suspend fun getProfile(
        @Query("token") token: String,
        @Query("loginwith") loginwith: String,
    ): Response<ProfileResponse>

    @POST("api/sso_new/edit-profile")
    suspend fun updateProfile(
        @Body body: Map<String, String>
    ): Response<SSOSmidResponse>

    /**
     * Retrofit renders json as "true" or "false" and limit and pst as decimal text, for example
     * limit=10&pst=1.
     */
    @GET("api/comment/v2/list")
    suspend fun getComments(
        @Query("urlpage") urlpage: String,
        @Query("limit") limit: Int,
        @Query("pst") pst: Int,
        @Query("json") json: Boolean,
        @Query("token") token: String,
    ): Response<CommentResponse>

    @GET("api/sso_new/provinsi")
    suspend fun getProvinsi(
    ): Response<SSOResponseThree>

    /**
     * Takes a province id and returns the same response type as getProvinsi.
     */
    @GET("api/sso_new/kota")
    suspend fun getKota(
        @Query("id_prov") idProv: Int,
    ): Response<SSOResponseThree>
}
