/*
 * Declares the subscription API operations for the data layer. Each is a suspend call marked to
 * throw ApiException on failure, which matches the only error type that SubscriptionSafeRequest
 * lets escape.
 */
package mobile.android.tribun.subscription.data.repository

import mobile.android.tribun.subscription.data.ApiException
import mobile.android.tribun.subscription.data.request.PurchaseRequest
import mobile.android.tribun.subscription.data.response.SubscriptionBannerResponse
import mobile.android.tribun.subscription.data.response.SubscriptionBenefitsResponse
import mobile.android.tribun.subscription.data.response.SubscriptionEligibilityResponse
import mobile.android.tribun.subscription.data.response.SubscriptionHistoryResponse
import mobile.android.tribun.subscription.data.response.SubscriptionPlanResponse

interface SubscriptionRepository {
    @Throws(ApiException::class)
    suspend fun getSubscriptionPlans() : SubscriptionPlanResponse

    /**
     * Returns a Boolean instead of a payload, matching the result type of apiRequestNoData.
     */
    @Throws(ApiException::class)
    suspend fun purchaseSubscription(purchaseRequest: PurchaseRequest) : Boolean

    @Throws(ApiException::class)
    suspend fun validateEligibility() : SubscriptionEligibilityResponse

    @Throws(ApiException::class)
    suspend fun getSubscriptionBenefit() : SubscriptionBenefitsResponse

    @Throws(ApiException::class)
    suspend fun getBannerSubscription() : SubscriptionBannerResponse

    /**
     * limit and skip are strings, so callers convert paging numbers, for example "10" and "0",
     * before calling.
     */
    @Throws(ApiException::class)
    suspend fun getHistorySubscription(limit:String,skip:String) : SubscriptionHistoryResponse

}
