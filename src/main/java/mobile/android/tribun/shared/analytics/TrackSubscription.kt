package mobile.android.tribun.shared.analytics

import javax.inject.Inject
import javax.inject.Singleton

import mobile.android.tribun.tribunkit.analytics.AnalyticsTracker

/**
 * Tracks subscription analytics events.
 *
 * This class is responsible for:
 * - Tracking subscription-related analytics events
 * - Adding default subscription properties to events
 * - Delegating to the core analytics tracker
 */
@Singleton
class TrackSubscription @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
) {
    /**
     * Params are forwarded unchanged. With the default empty map, the event is sent with no
     * parameters.
     */
    suspend fun trackEvent(eventName: String, params: Map<String, String> = mapOf()) {
        analyticsTracker.trackEvent(
                eventName,
                params
            )
    }

    /**
     * Tracks subscription plan selection with default properties.
     *
     * @param subscriptionPlan The selected subscription plan
     * @param subscriptionPrice The price of the subscription plan
     */
    suspend fun trackSubscriptionPlanSelection(
        subscriptionPlan: String,
        subscriptionPrice: String
    ) {
        val customParams = mutableMapOf<String, String>()
        // The map holds only the default properties, so all three subscription events carry the
        // same three keys.
        customParams.putAll(defaultSubscriptionProperties(subscriptionPlan, subscriptionPrice))


        trackEvent(
            EventName.SUBSCRIPTION_PLAN_SELECTION.value,
            customParams
        )
    }

    /**
     * Tracks successful subscription payment with default properties.
     *
     * @param subscriptionPlan The subscription plan that was purchased
     * @param subscriptionPrice The price paid for the subscription
     */
    suspend fun trackSubscriptionPaymentSuccess(
        subscriptionPlan: String,
        subscriptionPrice: String
    ) {
        val customParams = mutableMapOf<String, String>()
        customParams.putAll(defaultSubscriptionProperties(subscriptionPlan, subscriptionPrice))

        trackEvent(
            EventName.SUBSCRIPTION_PAYMENT_SUCCESS.value,
            customParams
        )
    }

    /**
     * Tracks failed subscription payment with default properties.
     *
     * @param subscriptionPlan The subscription plan that failed to purchase
     * @param subscriptionPrice The price that was attempted to pay
     */
    suspend fun trackSubscriptionPaymentFail(
        subscriptionPlan: String,
        subscriptionPrice: String
    ) {
        val customParams = mutableMapOf<String, String>()
        customParams.putAll(defaultSubscriptionProperties(subscriptionPlan, subscriptionPrice))

        trackEvent(
            EventName.SUBSCRIPTION_PAYMENT_FAIL.value,
            customParams
        )
    }

    /**
     * Defines default properties that should be added to all subscription events.
     *
     * @param subscriptionPlan The subscription plan selected
     * @param subscriptionPrice The price of the subscription plan
     * @return Map of default properties for all subscription events
     */
    private fun defaultSubscriptionProperties(
        subscriptionPlan: String,
        subscriptionPrice: String,
    ): Map<String, String> {
        // subscriptionType is always "New Subscription". None of these methods lets a caller send
        // any other type.
        return mapOf(
            "subscriptionPlan" to subscriptionPlan,
            "subscriptionPrice" to subscriptionPrice,
            "subscriptionType" to "New Subscription"
        )
    }

    /**
     * Shared event constants for subscription-related analytics.
     */
    private enum class EventName(val value: String) {
        /**
         * The string value, not the constant name, is the event name that gets sent. Note that it
         * is "subscription_selection", not "subscription_plan_selection". Renaming a constant
         * leaves events unchanged, but editing the string changes the event name.
         */
        SUBSCRIPTION_PLAN_SELECTION("subscription_selection"),
        SUBSCRIPTION_PAYMENT_SUCCESS("subscription_payment_success"),
        SUBSCRIPTION_PAYMENT_FAIL("subscription_payment_fail")
    }
}
