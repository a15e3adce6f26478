/*
 * Registers and unregisters this device's push token with the notification server, timing each
 * call as a Firebase Performance trace. Both methods take the device id from the stored
 * preference, using ANDROID_ID when it is null or empty. Each then hands the Retrofit call to the
 * inherited apiRequest and returns its result. Registration also attaches the signed-in user's id
 * when one is stored. Stopping the trace in finally ends it even when the request throws.
 */
package mobile.android.tribun.data.notification.repository

import android.app.Application
import android.provider.Settings
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.flow.firstOrNull
import mobile.android.tribun.data.DataPreference
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.data.notification.model.response.KGNotifResponse
import mobile.android.tribun.data.notification.remote.FCMApi
import mobile.android.tribun.domain.notification.repository.FCMRepository
import mobile.android.tribun.services.SafeApiRequest
import javax.inject.Inject

class FCMRepositoryImpl @Inject constructor(
    private val appContent: Application,
    private val fcmAPI: FCMApi,
    private val dataPreference: DataPreference,
    private val userPreference: UserPreference
) : SafeApiRequest(), FCMRepository {

    override suspend fun sendRegistrationToServer(token: String): KGNotifResponse {
        val myTrace = Trace.create(TASK_FCM_SEND_TOKEN)
        myTrace.start()
        try {
            return apiRequest {
                val deviceIdFromPref = dataPreference.deviceId
                // Fall back to the platform id when no device id was stored
                val deviceId = if(deviceIdFromPref.isNullOrEmpty()) {
                    Settings.Secure.getString(appContent.contentResolver, Settings.Secure.ANDROID_ID)
                } else {
                    deviceIdFromPref
                }
                // Takes only the first emitted user; when there is none, userId stays null and
                // Retrofit drops the field.
                val userInfo = userPreference.readUser().firstOrNull()
                // Prefers mykompasId and falls back to oldMykompasId when it is empty or null,
                // e.g. mykompasId "" with oldMykompasId "42" sends "42".
                val userId = userInfo?.mykompasId?.ifEmpty {
                    userInfo.oldMykompasId
                } ?: userInfo?.oldMykompasId

                fcmAPI.subsribeTokenFCM(
                    type = "tribun-android",
                    token = token,
                    deviceId = deviceId,
                    userId = userId
                )
            }
        } finally {
            myTrace.stop()
        }
    }

    override suspend fun sendUnRegistrationToServer(token: String): KGNotifResponse {
        val myTrace = Trace.create(TASK_FCM_SEND_UNREGISTER)
        myTrace.start()
        try {
            val deviceIdFromPref = dataPreference.deviceId
            val deviceId = if(deviceIdFromPref.isNullOrEmpty()) {
                Settings.Secure.getString(appContent.contentResolver, Settings.Secure.ANDROID_ID)
            } else {
                deviceIdFromPref
            }

            return apiRequest {
                fcmAPI.unSubsribeTokenFcm(
                    token = token,
                    deviceId = deviceId!!
                )
            }
        } finally {
            myTrace.stop()
        }
    }

    /**
     * Trace names recorded in Firebase Performance for the two calls.
     */
    companion object {
        const val TASK_FCM_SEND_TOKEN = "task_fcm_send_token"
        const val TASK_FCM_SEND_UNREGISTER = "task_fcm_send_unregister"
    }
}
