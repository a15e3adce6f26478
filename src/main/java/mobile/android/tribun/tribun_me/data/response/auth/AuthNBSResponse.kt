/*
 * Decoded auth reply; each part defaults to null, so absent fields still decode.
 */
package mobile.android.tribun.tribun_me.data.response.auth

import kotlinx.serialization.Serializable

@Serializable
data class AuthNBSResponse(
    val accessSession: AccessSession? = null,
    val refreshSession: RefreshSession? = null,
    val user: User? = null
)
