/*
 * Holds a user's display fields and status flags as an immutable value.
 */
package mobile.android.tribun.tribun_me.screen.feeds.model

data class TribunMeUserInfo(
    val fullName: String,
    val avatarUrl: String,
    val isVerified: Boolean,
    val isActive: Boolean,
    val hasKolBenefit: Boolean,
)
