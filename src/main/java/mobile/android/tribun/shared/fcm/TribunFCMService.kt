/*
 * Handles Firebase Cloud Messaging pushes and token refreshes, with its dependencies injected by
 * Hilt. For each incoming message, if FCM is enabled in preferences, it asks the notification
 * handler to show the message. It then tracks an analytics event and stores the resulting entity.
 * A new token is sent to the server and saved locally only when the server reports status "1".
 * Both callbacks run their work in a new IO coroutine and print any exception instead of throwing
 * it.
 */
package mobile.android.tribun.shared.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobile.android.tribun.data.DataPreference
import mobile.android.tribun.domain.notification.repository.FCMRepository
import mobile.android.tribun.model.local.NotificationEntity
import mobile.android.tribun.repositories.AnalyticsTrackerImpl
import mobile.android.tribun.repositories.AppRepository

@AndroidEntryPoint
class TribunFCMService : Hilt_TribunFCMService() {

    @Inject
    lateinit var fcmRepository: FCMRepository

    @Inject
    lateinit var appRepository: AppRepository

    @Inject
    lateinit var notificationHandler: NotificationHandler

    @Inject
    lateinit var analyticsTrackerImpl: AnalyticsTrackerImpl

    @Inject
    lateinit var dataPref: DataPreference

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // When FCM is disabled, nothing is shown, tracked or stored.
        if (!dataPref.fcmEnabled) return
        CoroutineScope(Dispatchers.IO).launch {
            try {
                var notification: NotificationEntity? = null
                notificationHandler.showNotification(message) { notificationEntity ->
                    // Called with the NotificationEntity once it has been created
                    notification = notificationEntity
                }
                // This check only sees an entity that the callback delivered before
                // showNotification returned.
                if (notification == null) {
                    // Nothing was shown, so there is nothing to track or store
                    android.util.Log.w("FCM", "Notification is null, skip tracking & insert")
                    return@launch
                }

                // The non-null assertions are needed because a captured var cannot be smart-cast
                // after the null check.
                val parameterBundle = mutableMapOf<String, String>(
                    "notificationID" to (notification!!.guid),
                    "contentType" to (notification!!.contentType.value),
                    "domain" to (notification!!.site)
                )

                analyticsTrackerImpl.trackEvent("notification_received", parameterBundle)
                // Insertion happens only after tracking, so if tracking throws, the entity is not
                // stored.
                appRepository.insertNotification(notification!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = fcmRepository.sendRegistrationToServer(token)
                // A status such as "0" or "" leaves the previously saved token unchanged.
                if (response.status.isNotEmpty() and response.status.equals("1", true)) {
                    dataPref.tokenFCM = token
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
