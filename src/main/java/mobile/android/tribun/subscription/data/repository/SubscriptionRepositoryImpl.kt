/*
 * Fetches subscription benefits, plans, history, eligibility and banner data, and submits
 * purchases, through the injected service while timing each call with a Firebase Performance
 * custom trace. Every method follows the same order: create a trace with its own name, start it,
 * run the service call inside the base class's apiRequest or apiRequestNoData helper, and stop the
 * trace in a finally block. The methods share no state beyond the service instance.
 */
package mobile.android.tribun.subscription.data.repository

import com.google.firebase.perf.metrics.Trace
import javax.inject.Inject
import mobile.android.tribun.subscription.data.SubscriptionSafeRequest
import mobile.android.tribun.subscription.data.request.PurchaseRequest
import mobile.android.tribun.subscription.data.response.SubscriptionBannerResponse
import mobile.android.tribun.subscription.data.response.SubscriptionBenefitsResponse
import mobile.android.tribun.subscription.data.response.SubscriptionEligibilityResponse
import mobile.android.tribun.subscription.data.response.SubscriptionHistoryResponse
import mobile.android.tribun.subscription.data.response.SubscriptionPlanResponse
import mobile.android.tribun.subscription.data.serivce.NBSxTribunSubscriptionService

class SubscriptionRepositoryImpl @Inject constructor(
    private val subscriptionService: NBSxTribunSubscriptionService
) : SubscriptionSafeRequest(), SubscriptionRepository {

    override suspend fun getSubscriptionBenefit(): SubscriptionBenefitsResponse {
        // Each method uses a distinct trace name, so every endpoint's timings are reported
        // separately rather than merged.
        val trace = Trace.create("SUBSCRIPTION_BENEFIT")
        trace.start()
        return try {
            apiRequest {
                subscriptionService.getBenefitsSubscription()
            }
        } finally {
            // Stopping in finally ends the trace whether the request returns or throws, so a
            // failed call never leaves a trace running.
            trace.stop()
        }
    }

    override suspend fun getSubscriptionPlans(): SubscriptionPlanResponse {
        val trace = Trace.create("SUBSCRIPTION_PLAN")
        trace.start()
        return try {
            apiRequest {
                subscriptionService.getSubscriptionPlans()
            }
        } finally {
            trace.stop()
        }
    }

    override suspend fun purchaseSubscription(purchaseRequest: PurchaseRequest): Boolean {
        val trace = Trace.create("PURCHASE_SUBSCRIPTION")
        trace.start()
        return try {
            // The Boolean result comes from apiRequestNoData rather than from a response object,
            // so there is no body for the caller to read.
            apiRequestNoData {
                subscriptionService.purchaseSubscription(purchaseRequest)
            }
        } finally {
            trace.stop()
        }
    }

    override suspend fun getHistorySubscription(
        limit: String,
        skip: String
    ): SubscriptionHistoryResponse {
        val trace = Trace.create("HISTORY_SUBSCRIPTION")
        trace.start()
        return try {
            apiRequest {
                // limit and skip are passed through as strings unchanged, with no parsing or range
                // check at this layer.
                subscriptionService.historySubscription(limit, skip)
            }
        } finally {
            trace.stop()
        }
    }

    override suspend fun validateEligibility(): SubscriptionEligibilityResponse {
        val trace = Trace.create("VALIDATE_ELIGIBILITY")
        trace.start()
        return try {
            apiRequest {
                subscriptionService.validateEligibility()
            }
        } finally {
            trace.stop()
        }
    }

    override suspend fun getBannerSubscription(): SubscriptionBannerResponse {
        val trace = Trace.create("BANNER_SUBSCRIPTION")
        trace.start()
        return try {
            apiRequest {
                subscriptionService.getBannerSubscription()
            }
        } finally {
            trace.stop()
        }
    }
}
