/*
 * Holds a refresh token and its expiry text; absent JSON fields become null.
 */
package mobile.android.tribun.tribun_me.data.response.auth

import kotlinx.serialization.Serializable

@Serializable
data class RefreshSession(
    val expiredAt: String? = null,
    val token:     String? = null
)
