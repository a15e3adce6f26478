/*
 * Declares suspending calls that register or unregister a push token with a server, each returning
 * a KGNotifResponse.
 */
package mobile.android.tribun.domain.notification.repository

import mobile.android.tribun.data.notification.model.response.KGNotifResponse

interface FCMRepository {
    suspend fun sendRegistrationToServer(token: String): KGNotifResponse
    suspend fun sendUnRegistrationToServer(token: String): KGNotifResponse
}
