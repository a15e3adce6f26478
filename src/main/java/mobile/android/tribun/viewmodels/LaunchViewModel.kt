/*
 * Decides when to show the location-permission dialog and records one-time permission prompts in
 * preferences. checkLimitContent counts its calls in limitContent up to 5. It shows the dialog
 * once the count has reached 5, no location permission is granted and no location request has been
 * recorded. dismissDialog hides the dialog again, and isLoggedIn reads the session once.
 */
package mobile.android.tribun.viewmodels

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import mobile.android.tribun.data.DataPreference
import mobile.android.tribun.data.UserPreference

@HiltViewModel
class LaunchViewModel
    @Inject
    constructor(
        @param:ApplicationContext val context: Context,
        val dataPreference: DataPreference,
        private val userPreference: UserPreference,
    ) : ViewModel() {
        private val _showDialog = MutableStateFlow(false)
        val showDialog: StateFlow<Boolean> = _showDialog

        fun checkLimitContent() {
            viewModelScope.launch {
                // Worked example: starting from 0, calls one to five read 0 to 4, show no dialog
                // and write 1 to 5; the sixth call reads 5 and can show the dialog.
                val limitContent = dataPreference.limitContent
                // This flag is true once isLocationRequest() has run, and from then on it keeps
                // the dialog hidden.
                val locationSkipped = dataPreference.isLocationRequest

                // Tampilkan dialog jika limitContent mencapai 5
                _showDialog.value =
                    limitContent >= 5 && !isLocationPermissionGranted() && !locationSkipped

                // Tambahkan limitContent selama belum mencapai 5
                if (limitContent < 5) {
                    // Capped at 5, so the counter stops growing once the dialog condition can
                    // hold.
                    dataPreference.limitContent = limitContent + 1
                }
            }
        }

        private fun isLocationPermissionGranted(): Boolean {
            val fineLocation =
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )
            val coarseLocation =
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                )
            // Either fine or coarse permission counts as granted, so approximate location alone
            // keeps the dialog hidden.
            return (
                fineLocation == PackageManager.PERMISSION_GRANTED ||
                    coarseLocation == PackageManager.PERMISSION_GRANTED
            )
        }

        fun isLocationRequest() {
            // Only ever sets the flag to true; nothing here resets it.
            if (!dataPreference.isLocationRequest) dataPreference.isLocationRequest = true
        }

        fun notificationRequest() {
            if (!dataPreference.isNotificationRequest) dataPreference.isNotificationRequest = true
        }

        // Suspends until the session flow emits or completes; a null or empty first value counts
        // as logged out.
        suspend fun isLoggedIn(): Boolean = userPreference.flowSessionUser.firstOrNull()?.isNotEmpty() == true

        fun dismissDialog() {
            // The counter stays at 5, so the next checkLimitContent can show the dialog again
            // unless permission is granted or a location request is recorded.
            _showDialog.value = false
        }
    }
