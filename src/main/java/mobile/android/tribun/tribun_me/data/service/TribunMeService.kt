/*
 * Retrofit contract for the feed, post, comment, follow, search, upload, profile and session
 * endpoints. Every method except uploadMedia returns Response<BaseResponse<...>>, so it can be
 * passed to TribunMeSafeRequest. Calls typed with EmptyResponse fit apiRequestNoData, and the rest
 * fit apiRequest. Lists page in two ways: skip/limit offsets, or a filters[cursor] value plus
 * limit, with sortBy defaulting to "latest". Nullable query arguments left null are dropped from
 * the URL by Retrofit.
 */
package mobile.android.tribun.tribun_me.data.service

import kotlin.Unit

import mobile.android.tribun.tribun_me.data.request.post.PostRequestParam
import mobile.android.tribun.tribun_me.data.response.BaseResponse
import mobile.android.tribun.tribun_me.data.response.EmptyResponse
import mobile.android.tribun.tribun_me.data.response.auth.AuthNBSBody
import mobile.android.tribun.tribun_me.data.response.auth.AuthNBSResponse
import mobile.android.tribun.tribun_me.data.response.comment.CommentBody
import mobile.android.tribun.tribun_me.data.response.comment.CommentResponse
import mobile.android.tribun.tribun_me.data.response.feeds.FeedResponse
import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.data.response.feeds.RecommendationFigureData
import mobile.android.tribun.tribun_me.data.response.mention.MentionResponse
import mobile.android.tribun.tribun_me.data.response.post.upload.UploadUrlResponse
import mobile.android.tribun.tribun_me.data.response.post.user.UserResponse
import mobile.android.tribun.tribun_me.data.response.profile.UserActivityResponse
import mobile.android.tribun.tribun_me.data.response.profile.UserProfileResponse
import mobile.android.tribun.tribun_me.data.response.profile.UserRelationResponse
import mobile.android.tribun.tribun_me.data.response.profile.UserTribunMeProfileResponse
import mobile.android.tribun.tribun_me.data.response.search.SearchTribunMeResponse
import mobile.android.tribun.tribun_me.data.response.share.SharePostResponse

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface TribunMeService {
    /**
     * The createdAt argument is sent under the filters[cursor] key. It and limit are omitted when
     * null.
     */
    @GET("/v1/users/feeds")
    suspend fun getFeeds(
        @Query("filters[cursor]") createdAt: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("sortBy") sortBy: String = "latest"
    ): Response<BaseResponse<FeedResponse>>

    @GET("/v1/users/posts/{xid}/comments")
    suspend fun getListComment(
        @Path("xid") xid: String, @Query("skip") skip: Int, @Query("limit") limit: Int
    ): Response<BaseResponse<CommentResponse>>

    @GET("/v1/users/posts/{xid}")
    suspend fun getDetailPost(
        @Path("xid") xid: String,
    ): Response<BaseResponse<Post>>

    /**
     * encoded=false makes Retrofit percent-encode xid before inserting it into the path.
     */
    @GET("/v1/users/{xid}/mentions")
    suspend fun getListMentions(
        @Path("xid", encoded = false) xid: String, @Query("skip") skip: Int, @Query("limit") limit: Int
    ): Response<BaseResponse<MentionResponse>>

    @GET("/v1/users/posts/{xid}/reposts")
    suspend fun getListRepost(
        @Path("xid") xid: String, @Query("skip") skip: Int, @Query("limit") limit: Int
    ): Response<BaseResponse<UserResponse>>

    @GET("/v1/users/posts/{xid}/likes")
    suspend fun getListLike(
        @Path("xid") xid: String, @Query("skip") skip: Int, @Query("limit") limit: Int
    ): Response<BaseResponse<UserResponse>>

    @GET("/v1/users/recommend-follow")
    suspend fun getRecommendationList(
        @Query("skip") skip: Int, @Query("limit") limit: Int
    ): Response<BaseResponse<RecommendationFigureData>>

    /**
     * fileName follows a defaulted parameter, so calls that rely on assetType's default must pass
     * fileName by name.
     */
    @GET("/v1/assets/upload-url")
    suspend fun getUploadUrl(
        @Query("assetType") assetType: Int = 2,
        @Query("fileName") fileName: String,
    ): Response<BaseResponse<UploadUrlResponse>>

    @Headers("isAuthorizable: false")
    @PUT
    suspend fun uploadMedia(
        @Url url: String, @Body requestBody: RequestBody
    ): Response<Unit>

    /**
     * Unlike the other skip/limit lists, both are nullable here and dropped when null; the keyword
     * is required.
     */
    @GET("/v1/users")
    suspend fun getUsers(
        @Query("filters[keyword]") filtersKeyword: String,
        @Query("skip") skip: Int? = null,
        @Query("limit") limit: Int? = null
    ): Response<BaseResponse<UserResponse>>

    /**
     * Creating and editing share PostRequestParam; editPost adds the target xid in the path.
     */
    @POST("/v1/users/posts")
    suspend fun post(@Body request: PostRequestParam): Response<BaseResponse<EmptyResponse>>

    @PUT("/v1/users/posts/{xid}")
    suspend fun editPost(
        @Path("xid") xid: String, @Body request: PostRequestParam
    ): Response<BaseResponse<EmptyResponse>>

    @PUT("/v1/users/posts/{xid}/like")
    suspend fun likeDislike(@Path("xid") xid: String): Response<BaseResponse<EmptyResponse>>

    /**
     * Both the post xid and the commentXid are filled into path segments.
     */
    @PUT("/v1/users/posts/{xid}/comments/{commentXid}/like")
    suspend fun likeUnlikeComment(
        @Path("xid") xid: String, @Path("commentXid") commentXid: String
    ): Response<BaseResponse<EmptyResponse>>

    @PUT("/v1/users/posts/{xid}/repost")
    suspend fun reposted(@Path("xid") xid: String): Response<BaseResponse<EmptyResponse>>

    /**
     * The only post action here that returns a payload: a SharePostResponse with url and
     * expiredAt.
     */
    @PUT("/v1/users/posts/{xid}/share")
    suspend fun sharePost(@Path("xid") xid: String): Response<BaseResponse<SharePostResponse>>

    @POST("/v1/users/posts/{xid}/comments")
    suspend fun addComment(
        @Path("xid") xid: String, @Body body: CommentBody
    ): Response<BaseResponse<EmptyResponse>>

    @DELETE("/v1/users/posts/{xid}")
    suspend fun deleteFeeds(@Path("xid") xid: String): Response<BaseResponse<EmptyResponse>>

    /**
     * No leading slash: Retrofit resolves this path relative to the base URL's path, whereas
     * "/v1/..." paths replace that path. The two forms agree only when the base URL has no path.
     */
    @GET("v1/users/{xid}/followers")
    suspend fun followers(
        @Path("xid") xid: String, @Query("skip") skip: Int, @Query("limit") limit: Int
    ): Response<BaseResponse<UserRelationResponse>>

    /**
     * Same relative-path form and skip/limit paging as followers.
     */
    @GET("v1/users/{xid}/following")
    suspend fun following(
        @Path("xid") xid: String, @Query("skip") skip: Int, @Query("limit") limit: Int
    ): Response<BaseResponse<UserRelationResponse>>

    @PUT("/v1/users/{xid}/follow")
    suspend fun followUnFollow(
        @Path("xid") xid: String,
    ): Response<BaseResponse<EmptyResponse>>

    /**
     * Cursor-paged like getFeeds, but scoped to one user. The parameter order differs from
     * getFeeds, so named arguments keep cursor and limit apart.
     */
    @GET("/v1/users/{xid}/posts/activities")
    suspend fun getUserActivities(
        @Path("xid") xid: String,
        @Query("filters[cursor]") cursor: String? = null,
        @Query("sortBy") sortBy: String = "latest",
        @Query("limit") limit: Int? = null
    ): Response<BaseResponse<UserActivityResponse>>

    /**
     * hashtagName is encoded=true, so it enters the URL unescaped and callers must percent-encode
     * it, while keyword and cursor are encoded by Retrofit. Any filter left null is omitted.
     */
    @GET("/v1/users/posts")
    suspend fun searchTribunMe(
        @Query("filters[keyword]") keyword: String? = null,
        @Query("filters[cursor]") cursor: String? = null,
        @Query(value = "filters[postHashTagName]", encoded = true) hashtagName: String? = null,
        @Query("sortBy") sortBy: String = "latest",
        @Query("limit") limit: Int? = null
    ): Response<BaseResponse<SearchTribunMeResponse>>

    @GET("/v1/users/profile/{xid}")
    suspend fun getUserProfileTribunMe(
        @Path("xid") xid: String,
    ): Response<BaseResponse<UserTribunMeProfileResponse>>

    @GET("/v1/users/me")
    suspend fun getUserProfile(): Response<BaseResponse<UserProfileResponse>>

    /**
     * A DELETE with no body; its EmptyResponse result fits apiRequestNoData.
     */
    @DELETE("/v1/users/sessions")
    suspend fun logoutSessionNBS(): Response<BaseResponse<EmptyResponse>>

    /**
     * Reuses the login body type AuthNBSBody and returns AuthNBSResponse, like the login calls.
     */
    @PUT("/v1/users/sessions/refresh")
    suspend fun refreshSessionNBS(
        @Body body: AuthNBSBody
    ): Response<BaseResponse<AuthNBSResponse>>
}
