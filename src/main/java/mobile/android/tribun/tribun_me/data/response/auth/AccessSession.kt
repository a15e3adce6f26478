/*
 * Serializable pair of token and expiry string; either may be null when absent.
 */
package mobile.android.tribun.tribun_me.data.response.auth

import kotlinx.serialization.Serializable

@Serializable
data class AccessSession(
    val expiredAt: String? = null,
    val token: String? = null
)
