/*
 * Handles Firebase Cloud Messaging events. Each incoming message goes to NotificationHandler for
 * display. Each new registration token is sent to the server through FCMRepository on an IO
 * coroutine. Hilt injects all three dependencies before the callbacks run. The token is written to
 * DataPreference only when the server's status equals "1", ignoring case.
 */
package mobile.android.tribun.services

import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mobile.android.tribun.data.DataPreference
import mobile.android.tribun.repositories.FCMRepository

@AndroidEntryPoint
class TribunFCMService : FirebaseMessagingService() {

    @Inject
    lateinit var dataPref : DataPreference

    @Inject
    lateinit var fcmRepository : FCMRepository

    @Inject
    lateinit var notificationHandler : NotificationHandler

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Log.d("DEVLOG", "message -> ${message}")
        notificationHandler.showNotification(message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        Log.d("DEVLOG", "FCM Token received")

        // A new scope is made for each token, so the network call runs off the main thread and is
        // not bound to the service lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            val sendTokenResponse = fcmRepository.sendRegistrationToServer(token)
            val code = sendTokenResponse.status
            Log.d("DEVLOG", "res server FCM -> $sendTokenResponse")
            // keep the token only when the server accepted it
            if (code.isNotEmpty() and code.equals("1", true)) {
                dataPref.tokenFCM = token
            }
        }
    }

}
