package mobile.android.tribun

import mobile.android.tribun.data.notification.model.response.KGNotifResponse
import nbs.nucleo.android_tribun_player.utils.valueOrEmpty
import kotlin.coroutines.cancellation.CancellationException

// Registers the FCM token with the server and stores it locally once the server accepts it
class CekFcmValidTokenAction(
    private val activity: MainActivity,
    private val token: String
) {
    suspend fun run() {
        try {
            val response: KGNotifResponse = activity.fcmRepository.sendRegistrationToServer(token.valueOrEmpty)

            val hasStatus = response.status.isNotEmpty()
            val isSuccess = response.status.equals("1", ignoreCase = true)

            // The token is stored only when the server answers status "1"; any other status leaves
            // the stored token unchanged.
            if (hasStatus and isSuccess) {
                activity.dataPref.tokenFCM = token
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Other failures are printed and swallowed; only cancellation escapes run().
            e.printStackTrace()
        }
    }
}
