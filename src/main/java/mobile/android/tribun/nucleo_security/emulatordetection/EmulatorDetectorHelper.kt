/*
 * Builds a detector with property and sensor checks, then reads its state in a lifecycle-bound
 * coroutine. Exactly one of the two callbacks runs, from inside that coroutine.
 */
package mobile.android.tribun.nucleo_security.emulatordetection

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch

object EmulatorDetectorHelper {
    fun detect(
        context: Context,
        lifecycleScope: LifecycleCoroutineScope,
        onRunningOnEmulator: () -> Unit,
        onRunningOnDevice: () -> Unit
    ) {
        val detector = EmulatorDetector.Builder(context)
            .checkProperties()
            .checkSensors()
            .build()

        lifecycleScope.launch {
            val state = detector.getState()

            // Every state other than DeviceState.Emulator goes to the device callback.
            when (state) {
                is DeviceState.Emulator -> onRunningOnEmulator()
                else -> onRunningOnDevice()
            }
        }
    }
}
