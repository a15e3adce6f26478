/*
 * Checks Google Play for an app update and starts an immediate or flexible update flow through a
 * launcher supplied by the caller. init must run first, because it stores the force flag and the
 * launcher and registers the install-state listener. start and resume do nothing until the
 * launcher is set. start launches a flow for any available update, resume re-enters an update the
 * app has already started, and stop unregisters the listener.
 */
package mobile.android.tribun.shared.inappupdate

import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class InAppUpdatesHelper(private val activity: ComponentActivity) {

    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    private lateinit var appUpdateLauncher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Stays true only until init runs; init overwrites it, and that parameter defaults to false
     * when it is omitted.
     */
    private var isForceUpdateRequired = true

    fun init(isRequireForceUpdate: Boolean = false, appUpdateLauncher: ActivityResultLauncher<IntentSenderRequest>){
        isForceUpdateRequired = isRequireForceUpdate
        this.appUpdateLauncher = appUpdateLauncher
        // The listener property is already set here because class properties are initialized
        // during construction. Registering it means install states are observed from init onward,
        // until stop runs or an INSTALLED state removes it.
        appUpdateManager.registerListener(installStateUpdatedListener)
    }

    fun start() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && this::appUpdateLauncher.isInitialized) {
                startInAppUpdateFlow(appUpdateInfo)
            }
        }
    }

    fun resume() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS && this::appUpdateLauncher.isInitialized) {
                startInAppUpdateFlow(appUpdateInfo)
            }
        }
    }

    private fun startInAppUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        try {
            // true picks IMMEDIATE, a blocking full-screen update; false picks FLEXIBLE, which
            // downloads in the background while the app stays usable.
            val flow = if (isForceUpdateRequired) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
            val requestCode = if (flow == AppUpdateType.IMMEDIATE) UPDATE_REQUEST_CODE_IMMEDIATE else UPDATE_REQUEST_CODE_FLEXIBLE
            val options = AppUpdateOptions.newBuilder(flow).build()
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                appUpdateLauncher,
                options
            )
        } catch (e: Exception) {
            // Errors from starting the flow are printed and swallowed, so the caller gets no
            // failure signal.
            e.printStackTrace()
        }
    }

    fun stop() {
        appUpdateManager.unregisterListener(installStateUpdatedListener)
    }

    // Completes a downloaded flexible update and stops listening once it is installed
    private val installStateUpdatedListener = object : InstallStateUpdatedListener {
        override fun onStateUpdate(state: InstallState) {
            when (state.installStatus()) {
                InstallStatus.DOWNLOADED -> {
                    // Only the flexible flow needs completeUpdate to install the downloaded
                    // update, which restarts the app.
                    if(!isForceUpdateRequired) {
                        appUpdateManager.completeUpdate()
                    }
                }
                InstallStatus.INSTALLED -> {
                    appUpdateManager.unregisterListener(this)
                }
                else -> {
                    Log.d("InAppUpdate", "InstallStatus: " + state.installStatus())
                }
            }
        }
    }

    companion object {
        const val UPDATE_REQUEST_CODE_IMMEDIATE = 500
        const val UPDATE_REQUEST_CODE_FLEXIBLE = 600
    }
}
