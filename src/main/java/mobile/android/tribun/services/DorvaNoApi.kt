/*
 * Declares Retrofit suspend endpoints for a news service. Every call sends its token in the
 * x-api-token header. Some paths take a {site} segment, and the rest are fixed to the tribunnews
 * segment. Results come back as a raw Response holding either a NewsModel or an ApiResponse
 * wrapper, so they fit the call lambdas of SafeApiRequest, which checks the status and unwraps the
 * body.
 */
package mobile.android.tribun.services

import mobile.android.tribun.data.ApiResponse
import mobile.android.tribun.model.DetailNews
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.model.NewsModel
import mobile.android.tribun.model.Topic
import mobile.android.tribun.model.TrendingTag
import mobile.android.tribun.model.VideoItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface DorvaNoApi {

    //apis
    @GET("/daerah/{site}/api/index.php/v1/latest")
    suspend fun getLatest(
        @Header("x-api-token") apikey: String,
        @Path("site") site: String,
        @Query("section") section: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ):
            Response<NewsModel>

    /**
     * typePopuler fills a path segment, so one method can reach several endpoints. Retrofit leaves
     * out null query values, so a null keyword is not sent, and page and limit default to 1 and
     * 10.
     */
    @GET("/daerah/{site}/api/index.php/v1/{type_populer}")
    suspend fun getPopuler(
        @Header("x-api-token") apikey: String,
        @Path("type_populer") typePopuler: String,
        @Path("site") site: String,
        @Query("keyword") keyword: String? = null,
        @Query("page") page: Int? = 1,
        @Query("limit") limit: Int? = 10
    ) : Response<NewsModel>

    /**
     * Only keyword is required. type and section are sent only when they are non-null.
     */
    @GET("/daerah/{site}/api/index.php/v1/read")
    suspend fun getReadNews(
        @Header("x-api-token") apikey: String,
        @Path("site") site: String,
        @Query("keyword") keyword: String,
        @Query("type") type: String? = null,
        @Query("section") section: String? = null
    ): Response<NewsModel>

    /**
     * type defaults to "id". Unlike getReadNews, the body is an ApiResponse wrapping DetailNews.
     */
    @GET("/daerah/tribunnews/api/index.php/v1/read?keyword=7534858&type=id")
    suspend fun getDetailNews(
        @Query("keyword") keyword: String,
        @Query("type") type: String = "id",
        @Header("x-api-token") apikey: String
    ): Response<ApiResponse<DetailNews>>

    // topics
    @GET("/daerah/tribunnews/api/index.php/v24/menu_main")
    suspend fun getTopics(
        @Header("x-api-token") apikey: String,
    ): Response<ApiResponse<List<Topic>>>

    @GET("/daerah/tribunnews/api/index.php/v24/viral_video_new")
    suspend fun getVideoViral(
        @Header("x-api-token") apikey: String,
    ): Response<ApiResponse<List<VideoItem>>>

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path
     * rather than replacing that path.
     */
    @GET("daerah/tribunnews/api/index.php/v1/youtube_list")
    suspend fun getVideoYoutube(
        @Header("x-api-token") apikey: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Response<NewsModel>

    /**
     * site is sent here as a query value, not as a path segment.
     */
    @GET("/daerah/tribunnews/api/index.php/v1/search")
    suspend fun getSearchNews(
        @Header("x-api-token") apikey: String,
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("type") type: String,
        @Query("site") site: String
    ): Response<NewsModel>

    //trending
    @GET("/daerah/tribunnews/api/index.php/v24/trending_tag")
    suspend fun getTrendingTag(
        @Header("x-api-token") apikey: String,
    ): Response<ApiResponse<List<TrendingTag>>>

    /**
     * page and limit are fixed in the path string, so this call always asks for the first page of
     * ten items.
     */
    @GET("/daerah/tribunnews/api/index.php/v24/latest?page=1&limit=10")
    suspend fun getLatestNews(
        @Header("x-api-token") apikey: String,
    ): Response<ApiResponse<List<NewsItem>>>


}
