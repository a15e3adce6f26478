/*
 * Declares the Retrofit endpoints the app calls for cookie sessions, section configuration,
 * article and video lists and details, tags, topics, search, share links and comments. Every
 * method is a suspend function that returns a Response wrapper, so non-2xx statuses arrive as
 * values and callers must check isSuccessful and the body themselves. Network failures still
 * surface as exceptions. Most payloads are wrapped in ApiResponse; the reply list, like/dislike,
 * reply insert and comment insert calls deserialize straight into their own response types. Paths
 * without a leading slash resolve under the base URL's path, while the slash-prefixed comment and
 * share paths resolve from the host root.
 */
package mobile.android.tribun.services

import mobile.android.tribun.core.data.commentx.CommentX
import mobile.android.tribun.core.data.commentx.CommentXPostResponse
import mobile.android.tribun.core.data.commentx.LikeDislikeReplyX
import mobile.android.tribun.core.data.commentx.LikeDislikeX
import mobile.android.tribun.core.data.commentx.ReplyCommentXResponse
import mobile.android.tribun.core.data.commentx.ReplyXListResponse
import mobile.android.tribun.data.ApiResponse
import mobile.android.tribun.core.data.vod.model.response.URLShareContent
import mobile.android.tribun.data.cookie.CookieSetResponse
import mobile.android.tribun.data.cookie.CookieTribunResponse
import mobile.android.tribun.model.ConfigVideoSection
import mobile.android.tribun.model.ConfigurationSection
import mobile.android.tribun.model.ItemVideo
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.model.TrendingTag
import mobile.android.tribun.model.VideoDetailData
import mobile.android.tribun.model.detail_news.DetailNews
import mobile.android.tribun.model.topic.Choice
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NewDorvaNoApi {
    /**
     * Sends the login token, login method and expiry as form fields. expireAt is a String here, so
     * any numeric expiry must be formatted by the caller.
     */
    @POST("posts/set_cookie")
    @FormUrlEncoded
    suspend fun setCookie(
        @Field("token") token: String,
        @Field("loginwith") loginWith: String,
        @Field("expire_at") expireAt: String,
    ): Response<CookieTribunResponse>

    @POST("posts/del_cookie")
    suspend fun delCookie(): Response<CookieSetResponse>

    @GET("configuration/section_list")
    suspend fun getListConfigSection(): Response<ApiResponse<List<ConfigurationSection>>>

    @GET("configuration/section_video_list")
    suspend fun getVideoSection(): Response<ApiResponse<List<ConfigVideoSection>>>

    /**
     * The id is substituted URL-encoded, so a "/" or a space arrives escaped rather than adding
     * path segments.
     */
    @GET("video/detail/{id}")
    suspend fun getVideoDetail(
        @Path("id")id: String
    ): Response<ApiResponse<VideoDetailData>>

    /**
     * The whole page URL travels as an encoded query parameter, so a shared link can be resolved
     * without knowing its id.
     */
    @GET("video/detail_url")
    suspend fun getVideoDetailByUrl(
        @Query("url")url: String
    ): Response<ApiResponse<VideoDetailData>>

    @GET("video/detail_live/{id}")
    suspend fun getVideoLiveDetail(
        @Path("id")id: String
    ): Response<ApiResponse<VideoDetailData>>

    /**
     * For id 123 and section "news", the request path is article/detail/123/news.
     */
    @GET("article/detail/{id}/{section}")
    suspend fun getDetailNews(
        @Path("id")id: Int,
        @Path("section")section: String,
    ): Response<ApiResponse<DetailNews>>

    @GET("article/detail_url")
    suspend fun getDetailNewsByUrl(
        @Query("url")url: String,
    ): Response<ApiResponse<DetailNews>>

    /**
     * Paging goes in path segments rather than query parameters. For example, page 1 with limit 20
     * requests article/populer/1/20.
     */
    @GET("article/populer/{page}/{limit}")
    suspend fun getListNewsPopuler(
        @Path("page")page: Int,
        @Path("limit")limit: Int
    ): Response<ApiResponse<List<NewsItem>>>

    /**
     * Uses the same page and limit segments as the popular list, with the literal all/viral suffix
     * appended.
     */
    @GET("article/populer/{page}/{limit}/all/viral")
    suspend fun getListNewsViral(
        @Path("page")page: Int,
        @Path("limit")limit: Int
    ): Response<ApiResponse<List<NewsItem>>>

    @GET("article/latest/{page}/{limit}")
    suspend fun getListNews(
        @Path("page")page: Int,
        @Path("limit")limit: Int
    ): Response<ApiResponse<List<NewsItem>>>

    @GET("video/populer/{page}/{limit}/viral")
    suspend fun getListVideoViral(
        @Path("page")page: Int,
        @Path("limit")limit: Int
    ): Response<ApiResponse<List<ItemVideo>>>

    /**
     * Builds the same request path as getLiveVideo for equal arguments.
     */
    @GET("video/live_latest/{page}/{limit}")
    suspend fun getListVideoLive(
        @Path(("page"))page: Int,
        @Path(("limit"))limit: Int,
    ): Response<ApiResponse<List<ItemVideo>>>

    @GET("video/latest/{page}/{limit}")
    suspend fun getListVideo(
        @Path(("page"))page: Int,
        @Path(("limit"))limit: Int
    ): Response<ApiResponse<List<ItemVideo>>>

    @GET("article/latest_section/{section}/{page}/{limit}")
    suspend fun getListNewsBySection(
        @Path("page")page: Int,
        @Path("limit")limit: Int,
        @Path("section")section: String,
    ): Response<ApiResponse<List<NewsItem>>>

    @GET("tag/list_article/{tagAlias}/{page}/{limit}")
    suspend fun getListTagNews(
        @Path("tagAlias")tagAlias: String,
        @Path("page")page: Int,
        @Path("limit")limit: Int,
    ): Response<ApiResponse<List<NewsItem>>>

    @GET("tag/list_video/{tagAlias}/{page}/{limit}")
    suspend fun getListTagVideo(
        @Path("tagAlias")tagAlias: String,
        @Path("page")page: Int,
        @Path("limit")limit: Int,
    ): Response<ApiResponse<List<ItemVideo>>>

    /**
     * Search is a form POST in which paging stays in the path and the keyword goes in the body,
     * not in the query string.
     */
    @POST("posts/search_article/all/{page}/{limit}")
    @FormUrlEncoded
    suspend fun getListSearchNews(
        @Path("page")page: Int,
        @Path("limit")limit: Int,
        @Field("keyword")keyword:String
    ): Response<ApiResponse<List<NewsItem>>>

    @GET("tag/trending/all")
    suspend fun getListTagPopular(): Response<ApiResponse<List<TrendingTag>>>

    /**
     * Here section comes last, after page and limit, unlike in getListNewsBySection.
     */
    @GET("video/latest/{page}/{limit}/{section}")
    suspend fun getVideoBySection(
        @Path("page")page: Int,
        @Path("limit")limit: Int,
        @Path("section")section: String,
    ): Response<ApiResponse<List<ItemVideo>>>

    /**
     * The tribunnews segment is literal; only page, limit and section vary.
     */
    @GET("article/latest/{page}/{limit}/tribunnews/{section}")
    suspend fun getNewsBySection(
        @Path("page")page: Int,
        @Path("limit")limit: Int,
        @Path("section")section: String,
    ): Response<ApiResponse<List<NewsItem>>>

    /**
     * Builds the same request path as getListNewsPopuler for equal arguments.
     */
    @GET("article/populer/{page}/{limit}")
    suspend fun getPopularNews(
        @Path("page")page: Int,
        @Path("limit")limit: Int,
    ): Response<ApiResponse<List<NewsItem>>>

    @GET("video/live_latest/{page}/{limit}")
    suspend fun getLiveVideo(
        @Path("page")page: Int,
        @Path("limit")limit: Int,
    ): Response<ApiResponse<List<ItemVideo>>>

    @GET("topic/chooice_list")
    suspend fun getListTopicChoice(): Response<ApiResponse<List<Choice>>>

    @FormUrlEncoded
    @POST("posts/search_video/{page}/{limit}")
    suspend fun getListSearchVideo(
        @Path("page")page: Int,
        @Path("limit")limit: Int,
        @Field("keyword")keyword:String,
    ): Response<ApiResponse<List<ItemVideo>>>

    @GET("topic/list_article/{section}/{page}/{limit}")
    suspend fun getListArticleTopic(
        @Path("page")page: Int,
        @Path("limit")limit: Int,
        @Path("section")section: String,
    ): Response<ApiResponse<List<NewsItem>>>

    /**
     * Uses the same path template as getListTagNews. The value passed as section fills the
     * tag-alias segment.
     */
    @GET("tag/list_article/{section}/{page}/{limit}")
    suspend fun getListArticleTag(
        @Path("page")page: Int,
        @Path("limit")limit: Int,
        @Path("section")section: String,
    ): Response<ApiResponse<List<NewsItem>>>

    /**
     * The leading slash makes Retrofit resolve from the host root and drop any path in the base
     * URL; every slash-prefixed endpoint below behaves the same way.
     */
    @FormUrlEncoded
    @POST("/posts/request_deeplink")
    suspend fun postGenerateShareUrl(
        @Field("article_id")articleId: String,
        @Field("article_site")articleSite: String,
    ): Response<ApiResponse<URLShareContent>>

    /**
     * Although it only lists comments, it is a form POST because user_id travels in the body.
     * type, xid and sort are path segments.
     */
    @FormUrlEncoded
    @POST("/video_comment/video_comment_list/{type}/{xid}/{page}/{limit}/{sort}")
    suspend fun getListCommentVideoX(
        @Path("type") type: String,
        @Path("xid") xid: String,
        @Path("page") page: Int,
        @Path("limit") limit: Int,
        @Path("sort") sort: String,
        @Field("user_id") userId: String
    ): Response<ApiResponse<List<CommentX>>>

    /**
     * Unlike the video list, the sort segment is fixed to terbaru, and the article id is a Long.
     */
    @FormUrlEncoded
    @POST("/comments/comment_list/{site}/{id}/{page}/{limit}/terbaru")
    suspend fun getListComment(
        @Path("site") site: String,
        @Path("id") id: Long,
        @Path("page") page: Int,
        @Path("limit") limit: Int,
        @Field("user_id") userId: String
    ): Response<ApiResponse<List<CommentX>>>

    /**
     * The URL order is comment_id, limit, reply_comment_id, which differs from the parameter
     * order; name binding keeps each value in its segment.
     */
    @FormUrlEncoded
    @POST("/video_comment/video_comment_reply_list/{comment_id}/{limit}/{reply_comment_id}")
    suspend fun getListReplyVideoX(
        @Path("comment_id") commentId: String,
        @Path("reply_comment_id") replyCommentId: String,
        @Path("limit") limit: Int,
        @Field("user_id") userId: String
    ): Response<ReplyXListResponse>

    @FormUrlEncoded
    @POST("/comments/comment_reply_list/{comment_id}/{limit}/{reply_comment_id}")
    suspend fun getListReplyX(
        @Path("comment_id") commentId: String,
        @Path("reply_comment_id") replyCommentId: String,
        @Path("limit") limit: Int,
        @Field("user_id") userId: String
    ): Response<ReplyXListResponse>

    /**
     * likeDislike is posted as an integer form field together with the user id and comment id.
     */
    @FormUrlEncoded
    @POST("/video_comment/video_comment_likedislike")
    suspend fun likeDislikeCommentVideoX(
        @Field("user_id") userId: String,
        @Field("comment_id") commentId: String,
        @Field("likedislike") likeDislike: Int
    ): Response<LikeDislikeX>

    @FormUrlEncoded
    @POST("/comments/comment_likedislike")
    suspend fun likeDislikeCommentX(
        @Field("user_id") userId: String,
        @Field("comment_id") commentId: String,
        @Field("likedislike") likeDislike: Int
    ): Response<LikeDislikeX>

    /**
     * Targets a reply rather than a top-level comment, so it posts reply_comment_id and gets back
     * LikeDislikeReplyX.
     */
    @FormUrlEncoded
    @POST("/video_comment/video_comment_reply_likedislike")
    suspend fun likeDislikeReplyVideoX(
        @Field("user_id") userId: String,
        @Field("reply_comment_id") replyCommentId: String,
        @Field("likedislike") likeDislike: Int
    ): Response<LikeDislikeReplyX>

    @FormUrlEncoded
    @POST("/comments/comment_reply_likedislike")
    suspend fun likeDislikeReplyX(
        @Field("user_id") userId: String,
        @Field("reply_comment_id") replyCommentId: String,
        @Field("likedislike") likeDislike: Int
    ): Response<LikeDislikeReplyX>

    /**
     * Sends the parent id as video_comment_id, whereas the article variant below sends comment_id.
     */
    @FormUrlEncoded
    @POST("/video_comment/insert_video_comment_reply")
    suspend fun replyCommentVideoX(
        @Field("user_id") userId: String,
        @Field("video_comment_id") videoCommentId: String,
        @Field("comment") comment: String
    ): Response<ReplyCommentXResponse>

    @FormUrlEncoded
    @POST("/comments/comment_reply_insert")
    suspend fun replyCommentX(
        @Field("user_id") userId: String,
        @Field("comment_id") commentId: String,
        @Field("comment") comment: String
    ): Response<ReplyCommentXResponse>

    /**
     * The video comment fields are fixed parameters, whereas the article variant below accepts a
     * map.
     */
    @FormUrlEncoded
    @POST("/video_comment/insert_video_comment")
    suspend fun postCommentVideoX(
        @Field("user_id") userId: String,
        @Field("video_type") videoType: String,
        @Field("xid") xid: String,
        @Field("comment") comment: String,
        @Field("domain_path") domainPath: String
    ): Response<CommentXPostResponse>

    /**
     * Each map entry becomes one form field, so the caller chooses the field names. The
     * Map<String, String> type keeps null keys and values out.
     */
    @FormUrlEncoded
    @POST("/comments/comment_insert")
    suspend fun postCommentX(@FieldMap fields: Map<String, String>): Response<CommentXPostResponse>
}
