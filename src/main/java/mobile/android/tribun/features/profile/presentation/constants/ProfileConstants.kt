/*
 * Holds fixed strings for the profile feature's web pages and a mobile browser user agent, plus a
 * builder for the delete-account address.
 */
package mobile.android.tribun.features.profile.presentation.constants

object ProfileConstants {
    const val USER_AGENT =
        "Mozilla/5.0 (Linux; Android 11; Pixel 4 XL Build/RQ3A.210805.001) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Mobile Safari/537.36"
    const val PRIVACY_POLICY_URL = "https://www.media-group.example/legal-privacy-id"
    private const val DELETE_ACCOUNT_URL =
        "https://account.news-portal.example/user/delete-policy-1?token=%s&platform=android"
    /**
     * String.format fills the template's single %s slot with token and leaves the platform
     * parameter after it unchanged.
     */
    fun getDeleteAccountUrl(token: String): String =
        String.format(DELETE_ACCOUNT_URL, token)

    const val ABOUT_URL = "https://app-portal.example/#about"
    const val BOOKING_TICKET_URL = "https://booking.news-portal.example/ticket"
}
