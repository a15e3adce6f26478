/*
 * Carries the SSO session fields nested in SSOResponse's response property.
 */
package mobile.android.tribun.services

data class ResponseSso(
    val ex: Long,
    val kid: String,
    val okid: String,
    val source: String,
    val t: String,
    val r: R
)
