/*
 * Maps each loyalty activity to the string key sent with a reward claim.
 */
package mobile.android.tribun.features.loyalty.domain.model

/**
 * ClaimRewardUseCase sends the key string, not the enum constant name, as activityKey, so changing
 * a key changes what the repository receives.
 */
enum class LoyaltyActivityKey(val key: String) {
    READ_ARTICLE("dorvano_read_article"),
    SAVE_ARTICLE("dorvano_save_article"),
    COMMENT_ARTICLE("dorvano_comment_article"),
    SHARE_ARTICLE("dorvano_share_article"),
    BOOKING_PURCHASE("dorvano_booking_purchase"),
    BOOKING_CHECKOUT("dorvano_booking_checkout"),
    BOOKING_PAYMENT_SUCCESS("dorvano_booking_payment_success"),
    LOGIN_REQUIRED("login_required")
}
