/*
 * Turns push notifications on or off by sending the stored FCM token to the server, registering or
 * unregistering it, and exposes saved settings as Compose state. The saved flag changes only when
 * the server replies with status "1", and updateStatusNotifikasi never updates the state fields.
 */
package mobile.android.tribun.features.notification.presentation.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobile.android.tribun.data.DataPreference
import mobile.android.tribun.domain.notification.repository.FCMRepository

class NotificationSettingViewModel @Inject constructor(
    private val dataPreference: DataPreference,
    private val fcmRepository: FCMRepository
) : ViewModel() {
    var enableNotifikasi by mutableStateOf(dataPreference.fcmEnabled)

    var deviceNotif by mutableStateOf(dataPreference.deviceNotif)

    fun updateStatusNotifikasi(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Skips the request when the saved flag already matches, so enabling while already
                // enabled does nothing.
                if (dataPreference.fcmEnabled != enabled) {
                    val tokenFCM = dataPreference.tokenFCM
                    // Without a stored token nothing is sent and the flag stays as it was.
                    if (tokenFCM != null) {
                        val response = if (enabled) {
                            fcmRepository.sendRegistrationToServer(tokenFCM)
                        } else {
                            fcmRepository.sendUnRegistrationToServer(tokenFCM)
                        }

                        if (response.status.isNotEmpty() && response.status.equals("1", ignoreCase = true)) {
                            dataPreference.fcmEnabled = enabled
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures are only logged, so the saved flag keeps its old value.
                e.printStackTrace()
            }
        }
    }
}
