/*
 * Runs a configurable set of device and app integrity checks and reports what they find. Callers
 * chain the Builder's enable methods to switch checks on, set an error callback, and then call
 * start. start runs each enabled check in a fixed order and adds a RaspError for each check that
 * trips. It then passes the findings to the callback as one list. Root, dev settings, debugger and
 * installer results come from direct boolean calls, while cloner and emulator results are added
 * from lambdas handed to their detectors.
 */
package mobile.android.tribun.nucleo_security

import android.content.Context
import android.os.Debug
import android.util.Log

import androidx.lifecycle.LifecycleCoroutineScope

import mobile.android.tribun.nucleo_security.checkinstaller.verifyInstallerId
import mobile.android.tribun.nucleo_security.clonerdetection.AppCloneDetector
import mobile.android.tribun.nucleo_security.devdetection.checkDevSettings
import mobile.android.tribun.nucleo_security.emulatordetection.EmulatorHelper
import mobile.android.tribun.nucleo_security.rootdetection.RootedDeviceDetector

class NucleoRasp {

    class Builder(
        private val context: Context,
        private val lifecycleCoroutineScope: LifecycleCoroutineScope,
        private val packageName: String
    ) {
        /**
         * Every check starts off, so start runs only the checks enabled before it is called.
         */
        private var rootDetectionEnabled = false
        private var debuggerDetectionEnabled = false
        private var devSettingsEnabled = false
        private var emulatorDetectionEnabled = false
        private var checkInstallerEnabled = false
        private var clonerDetectionEnabled = false
        /**
         * Must be set before start, or start throws.
         */
        private var callback: ((List<RaspError>) -> Unit)? = null


        // Aktifkan deteksi root
        fun enableRootDetection(enabled: Boolean) = apply {
            rootDetectionEnabled = enabled
        }

        // Aktifkan deteksi cloner
        fun enableClonerDetection(enabled: Boolean) = apply {
            clonerDetectionEnabled = enabled
        }

        // Aktifkan deteksi debugger
        fun enableDebuggerDetection(enabled: Boolean) = apply {
            debuggerDetectionEnabled = enabled
        }

        // Aktifkan deteksi dev setting
        fun enableDevSettingDetection(enabled: Boolean) = apply {
            devSettingsEnabled = enabled
        }

        // Aktifkan deteksi emulator
        fun enableEmulatorDetection(enabled: Boolean) = apply {
            emulatorDetectionEnabled = enabled
        }

        // Aktifkan deteksi installer id
        fun enableCheckInstaller(enabled: Boolean) = apply {
            checkInstallerEnabled = enabled
        }

        // Set error callback
        fun setErrorCallback(errorCallback: (List<RaspError>) -> Unit) = apply {
            callback = errorCallback
        }

        // Start deteksi
        fun start() {
            // This runs first, so a missing callback aborts with IllegalArgumentException before
            // any check runs.
            if (callback == null) {
                throw IllegalArgumentException("ErrorCallback can't be null")
            }

            // All checks share this list; if no check is enabled or none trips, the callback still
            // gets this empty list.
            val detectedErrors = mutableListOf<RaspError>()

            // Lakukan deteksi berdasarkan flag yang diaktifkan
            if (rootDetectionEnabled && RootedDeviceDetector.isDeviceRooted(context)) {
                detectedErrors.add(RaspError(RaspErrorType.RootDetected, "Device is rooted"))
            }
            if(clonerDetectionEnabled) {
                // The error is recorded only when the detector calls back through onCloningDetect;
                // enableKillApp is also requested on it.
                AppCloneDetector.create(context, lifecycleCoroutineScope, packageName)
                    .enableKillApp()
                    .onCloningDetect {
                        detectedErrors.add(
                            RaspError(
                                RaspErrorType.ClonnerDetected,"App Clonner is detected"
                            )
                        )
                    }
                    .start()
            }
            if (devSettingsEnabled && checkDevSettings(context)) {
                detectedErrors.add(RaspError(RaspErrorType.DevSettingEnabled, "DevSettings is enabled"))
            }
            if (emulatorDetectionEnabled) {
                // The first lambda runs on an emulator and records the error; the second only
                // logs.
                EmulatorHelper.detect(context, {
                    detectedErrors.add(RaspError(RaspErrorType.EmulatorDetected, "Running on Emulator"))
                },{
                    Log.d("Tag device", "running real device")
                })
            }
            // A debugger counts whether it is attached now or the app is waiting for one.
            if (debuggerDetectionEnabled && (Debug.isDebuggerConnected() || Debug.waitingForDebugger())) {
                detectedErrors.add(RaspError(RaspErrorType.DebuggerDetected, "Debugger is on"))
            }
            // This check trips when verifyInstallerId returns false for this package.
            if(checkInstallerEnabled && !verifyInstallerId(context, packageName)) {
                detectedErrors.add(RaspError(RaspErrorType.InstallerNotValid, "Installer is not valid"))
            }
            // Trigger callback dengan daftar error
            callback?.invoke(detectedErrors)
        }


    }
}
