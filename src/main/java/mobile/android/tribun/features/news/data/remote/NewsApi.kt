/*
 * Declares the Retrofit endpoints that fetch a page of interest articles by POSTing a form-encoded
 * token and optional filter. Both calls return the raw Response, wrapping an ApiResponse of
 * article DTOs plus section metadata.
 */
package mobile.android.tribun.features.news.data.remote

import mobile.android.tribun.features.news.data.remote.dto.ArticleInterestDto
import mobile.android.tribun.features.news.data.remote.dto.SectionsMeta
import mobile.android.tribun.shared.common.ApiResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface NewsApi {
    /**
     * Page and size are path segments rather than form fields, so paging is encoded in the URL.
     */
    @FormUrlEncoded
    @POST("posts/article_interests_user/{page}/{size}/")
    suspend fun postInterestArticles(
        @Path("page")   page: Int,
        @Path("size")   size: Int,
        @Field("token")  token: String,
        @Field("filter") filter: String? = null
    ): Response<ApiResponse<List<ArticleInterestDto>, SectionsMeta>>

    /**
     * Same endpoint with the section alias appended as a final path segment; a null filter is left
     * out of the form body.
     */
    @FormUrlEncoded
    @POST("posts/article_interests_user/{page}/{size}/{alias}")
    suspend fun postInterestArticlesByAlias(
        @Path("page")   page: Int,
        @Path("size")   size: Int,
        @Path("alias")  alias: String? = null,
        @Field("token")  token: String,
        @Field("filter") filter: String? = null
    ): Response<ApiResponse<List<ArticleInterestDto>, SectionsMeta>>
}
