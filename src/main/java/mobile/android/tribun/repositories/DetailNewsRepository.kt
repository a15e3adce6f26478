/*
 * Declares suspend lookups of article details, by id and section or by URL, each returning an
 * ApiResponse.
 */
package mobile.android.tribun.repositories

import mobile.android.tribun.data.ApiResponse
import mobile.android.tribun.model.detail_news.DetailNews

interface DetailNewsRepository {
    suspend fun getNewsDetail(id : Int , section : String): ApiResponse<DetailNews>
    suspend fun getNewsDetailByUrl(url : String): ApiResponse<DetailNews>
}
