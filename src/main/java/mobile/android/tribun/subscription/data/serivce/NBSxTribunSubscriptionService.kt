/*
 * Declares the Retrofit endpoints for the user subscription flow: checking eligibility, listing
 * plans, submitting a Google purchase, and reading benefits, banners and paged history. Every call
 * is a suspend function that returns a Retrofit Response wrapping BaseResponse, so HTTP error
 * statuses come back as values the caller must inspect rather than as thrown exceptions.
 */
package mobile.android.tribun.subscription.data.serivce

import mobile.android.tribun.subscription.data.BaseResponse
import mobile.android.tribun.subscription.data.EmptyResponse
import mobile.android.tribun.subscription.data.request.PurchaseRequest
import mobile.android.tribun.subscription.data.response.SubscriptionBannerResponse
import mobile.android.tribun.subscription.data.response.SubscriptionBenefitsResponse
import mobile.android.tribun.subscription.data.response.SubscriptionEligibilityResponse
import mobile.android.tribun.subscription.data.response.SubscriptionHistoryResponse
import mobile.android.tribun.subscription.data.response.SubscriptionPlanResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NBSxTribunSubscriptionService {
    @POST("v1/users/subscription/validate-eligibility")
    suspend fun validateEligibility(): Response<BaseResponse<SubscriptionEligibilityResponse>>

    /**
     * The plan filter is fixed in the path, so callers cannot choose another provider value.
     */
    @GET("v1/users/subscription/base-plans?filters[providerSubscriptionId]=1")
    suspend fun getSubscriptionPlans(): Response<BaseResponse<SubscriptionPlanResponse>>

    /**
     * The PurchaseRequest is serialized as the JSON body; a successful reply carries an
     * EmptyResponse payload.
     */
    @POST("v1/users/subscription/purchase/google")
    suspend fun purchaseSubscription(
        @Body purchaseRequest: PurchaseRequest
    ): Response<BaseResponse<EmptyResponse>>

    @GET("v1/users/subscription")
    suspend fun getBenefitsSubscription(): Response<BaseResponse<SubscriptionBenefitsResponse>>

    @GET("v1/users/subscription/banners")
    suspend fun getBannerSubscription(): Response<BaseResponse<SubscriptionBannerResponse>>

    /**
     * Paging is driven by the caller, with limit and skip sent as text query values, for example
     * limit "10" and skip "20" for the third page of ten.
     */
    @GET("v1/users/subscription/history")
    suspend fun historySubscription(
        @Query("limit") limit: String,
        @Query("skip") skip: String,
    ): Response<BaseResponse<SubscriptionHistoryResponse>>
}
