/*
 * Retrofit service for the loyalty backend that registers a user, looks one up by partner user id,
 * and claims a reward. Every call is a suspend function and carries an X-Sign header.
 */
package mobile.android.tribun.features.loyalty.data.remote

import mobile.android.tribun.features.loyalty.data.remote.model.ClaimRewardRequestDto
import mobile.android.tribun.features.loyalty.data.remote.model.ClaimRewardResponseDto
import mobile.android.tribun.features.loyalty.data.remote.model.LoyaltyUserResponseDto
import mobile.android.tribun.features.loyalty.data.remote.model.RegisterUserRequestDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface LoyaltyApi {

    @POST("v1/users/")
    suspend fun registerLoyaltyUser(
        @Header("X-Sign") sign: String,
        @Body body: RegisterUserRequestDto
    ): LoyaltyUserResponseDto

    /**
     * Uses the same path as registration but is told apart by the GET method and the
     * partner_user_id query parameter.
     */
    @GET("v1/users/")
    suspend fun getLoyaltyUser(
        @Header("X-Sign") sign: String,
        @Query("partner_user_id") partnerUserId: String
    ): LoyaltyUserResponseDto

    /**
     * The reply reports the points granted for the claim.
     */
    @POST("v1/rewards/claim/")
    suspend fun claimReward(
        @Header("X-Sign") sign: String,
        @Body body: ClaimRewardRequestDto
    ): ClaimRewardResponseDto
}
