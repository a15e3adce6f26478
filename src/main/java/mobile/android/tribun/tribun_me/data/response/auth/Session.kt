/*
 * Holds a session token and its expiry text, each null when missing.
 */
package mobile.android.tribun.tribun_me.data.response.auth

import kotlinx.serialization.Serializable

@Serializable
data class Session(
    val expiredAt: String? = null,
    val token:     String? = null
)
