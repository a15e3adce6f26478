package mobile.android.tribun.repositories

import mobile.android.tribun.data.notification.model.response.KGNotifResponse

/**
 * Definition about what the repository can do to supply the data.
 * The implementation of the repository can rely on one or multiple data sources
 * such as using a remote service, a local cache or both.
 */
interface FCMRepository {

    /**
     * Both calls send the FCM token to the server and return its KGNotifResponse.
     */
    suspend fun sendRegistrationToServer(token:String): KGNotifResponse
    suspend fun sendUnRegistrationToServer(token:String): KGNotifResponse

}
