package mobile.android.tribun.ui.screens.subscription

/**
 * Destinations SubscriptionActivity can open with; the name goes in the
 * STARTING_SUBSCRIPTION_DESTINATION extra.
 */
enum class Screen {
    SubscriptionCancellationAdvisorScreen
}
