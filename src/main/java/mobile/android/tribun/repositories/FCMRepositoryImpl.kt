/*
 * Registers and unregisters this device's FCM token with the notification server through FCMApi,
 * wrapping each call in apiRequest from SafeApiRequest. Both methods choose the device id the same
 * way: the stored preference value first, then the system ANDROID_ID. Registration also sends a
 * user id read from the user preference flow. Each call runs inside a Firebase Performance trace
 * that is stopped in a finally block, so the trace ends even when the request throws.
 */
package mobile.android.tribun.repositories

import android.app.Application
import android.util.Log
import com.google.firebase.perf.metrics.Trace
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import mobile.android.tribun.data.DataPreference
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.data.notification.remote.FCMApi
import mobile.android.tribun.data.notification.model.response.KGNotifResponse
import mobile.android.tribun.services.SafeApiRequest

class FCMRepositoryImpl @Inject constructor(
    private val appContent: Application,
    private val fcmAPI: FCMApi,
    private val dataPreference: DataPreference,
    private val userPreference: UserPreference
) : SafeApiRequest(), FCMRepository {

    companion object {
        /**
         * Trace names; each method creates a fresh Trace under one of these on every call.
         */
        const val TASK_FCM_SEND_TOKEN = "task_fcm_send_token"
        const val TASK_FCM_SEND_UNREGISTER = "task_fcm_send_unregister"
    }

    override suspend fun sendRegistrationToServer(token: String): KGNotifResponse {
        val myTrace: Trace = Trace.create(TASK_FCM_SEND_TOKEN)
        myTrace.start()
        try {
            return apiRequest {
                var deviceId = dataPreference.deviceId
                if (deviceId.isNullOrEmpty()) {
                    deviceId = android.provider.Settings.Secure.getString(
                        appContent.contentResolver,
                        android.provider.Settings.Secure.ANDROID_ID
                    )
                }

                // Only the first emitted user is read; userId is null when the flow emits nothing,
                // and an empty mykompasId falls back to oldMykompasId.
                val userId = userPreference.readUser().firstOrNull()?.let { users ->
                    var userId = users.mykompasId
                    if (userId.isNullOrEmpty()) {
                        //kalo id kompas kosong cari oldmykompasid
                        userId = users.oldMykompasId
                    }
                    userId
                }
                Log.d("DEV", "FCM userID " + userId)

                // The first argument is a fixed platform label sent with every registration.
                fcmAPI.subsribeTokenFCM(
                    "tribun-android",
                    token,
                    deviceId,
                    userId
                )
            }
        } finally {
            myTrace.stop()
        }
    }

    override suspend fun sendUnRegistrationToServer(token: String): KGNotifResponse {
        val myTrace: Trace = Trace.create(TASK_FCM_SEND_UNREGISTER)
        myTrace.start()
        try {
            // As in registration, the stored device id is preferred, and ANDROID_ID is used only
            // when it is null or empty.
            var deviceId = dataPreference.deviceId
            if (deviceId.isNullOrEmpty()) {
                deviceId = android.provider.Settings.Secure.getString(
                    appContent.contentResolver,
                    android.provider.Settings.Secure.ANDROID_ID
                )
            }
            // The !! requires deviceId to be non-null by this point, after both sources have been
            // tried.
            return apiRequest<KGNotifResponse>(call = {
                fcmAPI.unSubsribeTokenFcm(deviceId!!, token)
            })
        } finally {
            myTrace.stop()
        }
    }
}
