/*
 * Serializable auth body holding email, password, device details, token and a Notification; each
 * field defaults to null, so omitted keys still decode.
 */
package mobile.android.tribun.tribun_me.data.response.auth

import kotlinx.serialization.Serializable

@Serializable
data class AuthNBSBody(
    val notification: Notification? = null,
    val password: String? = null,
    val email: String? = null,
    val deviceId: String? = null,
    val deviceName: String? = null,
    val deviceOsVersion: String? = null,
    val token: String? = null
)
