/*
 * Retrofit calls that fetch the interest list and save the user's sections, each a form-encoded
 * POST carrying a token.
 */
package mobile.android.tribun.features.recommendation.data.remote

import mobile.android.tribun.features.recommendation.data.remote.dto.InterestDto
import mobile.android.tribun.shared.common.ApiResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RecommendationApi {
  @FormUrlEncoded
  @POST("posts/interest_list")
  suspend fun getInterestList(
    @Field("token") token: String
  ): Response<ApiResponse<List<InterestDto>, Unit>>
  /**
   * The sections travel as one JSON string in a single form field, so the caller serializes them
   * first.
   */
  @FormUrlEncoded
  @POST("posts/update_interest_user")
  suspend fun updateInterestUser(
    @Field("token") token: String,
    @Field("sections") sectionsJson: String
  ): Response<ApiResponse<Unit, Unit>>
}
