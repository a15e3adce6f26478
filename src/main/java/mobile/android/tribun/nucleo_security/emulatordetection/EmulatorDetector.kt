/*
 * Decides whether the app runs on an emulator. getState first tests five Build strings, then, if
 * enabled, samples the accelerometer, and returns as soon as one check matches. The Builder's
 * flags choose which checks run; when neither is chosen, every call returns Device. The sensor
 * check can suspend for up to one second, so getState must be called from a coroutine.
 */
package mobile.android.tribun.nucleo_security.emulatordetection

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/** Outcome of [EmulatorDetector.getState]; an emulator verdict names what gave it away. */
sealed class DeviceState {
    /**
     * Returned when no enabled check matched, including when no check was enabled.
     */
    object Device : DeviceState()
    /**
     * Carries the check that matched and the values it matched on.
     */
    class Emulator(val verdictSource: VerdictSource) : DeviceState()
}

/**
 * Emulator check from build properties (generic/emulator fingerprints, goldfish/ranchu hardware)
 * and, optionally, from the accelerometer (an emulator reports fixed values, or none).
 */
class EmulatorDetector private constructor(
    private val context: Context,
    private val properties: Boolean,
    private val sensors: Boolean
) {
    /**
     * Both checks are off until their method is called; the calls can come in any order.
     */
    class Builder(private val context: Context) {
        private var properties = false
        private var sensors = false
        fun checkProperties() = apply { properties = true }
        fun checkSensors() = apply { sensors = true }
        fun build() = EmulatorDetector(context, properties, sensors)
    }

    suspend fun getState(): DeviceState {
        if (properties) {
            val suspect = listOf(
                "FINGERPRINT" to Build.FINGERPRINT,
                "MODEL" to Build.MODEL,
                "MANUFACTURER" to Build.MANUFACTURER,
                "HARDWARE" to Build.HARDWARE,
                "PRODUCT" to Build.PRODUCT
            ).filter { (_, value) ->
                val v = value.orEmpty().lowercase()
                // Values are lowercased, so case does not matter, and a null value becomes "" and
                // matches nothing. goldfish and ranchu must match the whole value, while the rest
                // match as a prefix or substring; for example, MODEL "sdk_gphone64_x86_64" matches
                // by prefix.
                v.startsWith("generic") || "emulator" in v || "genymotion" in v ||
                    v == "goldfish" || v == "ranchu" || v.startsWith("sdk_") || "sdk_gphone" in v
            }
            // Every matching property is kept, so the verdict lists all of them rather than only
            // the first.
            if (suspect.isNotEmpty()) return DeviceState.Emulator(VerdictSource.Properties(suspect))
        }
        if (sensors) {
            val values = readAccelerometer()
            // At least two readings, each equal element by element to the first, count as an
            // emulator. Five copies of [0.0, 9.81, 0.0] match; no accelerometer, or a single
            // reading before the timeout, leaves the device verdict.
            if (values.size >= 2 && values.all { it.contentEquals(values.first()) }) {
                return DeviceState.Emulator(VerdictSource.Sensors(values))
            }
        }
        return DeviceState.Device
    }

    /** Up to five accelerometer readings within one second; none when there is no accelerometer. */
    private suspend fun readAccelerometer(): List<FloatArray> {
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return emptyList()
        val sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return emptyList()
        val readings = mutableListOf<FloatArray>()
        // If fewer than five readings arrive within 1000 ms, the timeout cancels the wait and the
        // readings gathered so far are returned.
        withTimeoutOrNull(1000) {
            suspendCancellableCoroutine { cont ->
                val listener = object : SensorEventListener {
                    override fun onSensorChanged(event: SensorEvent) {
                        // The array is copied so each stored reading keeps its own values instead
                        // of sharing the event's array.
                        readings += event.values.clone()
                        // The isActive check keeps events that are already queued from resuming
                        // the continuation a second time.
                        if (readings.size >= 5 && cont.isActive) {
                            manager.unregisterListener(this)
                            cont.resume(Unit)
                        }
                    }

                    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
                }
                manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_FASTEST)
                // Unregistering on cancellation stops the listener from outliving a call that
                // timed out or was cancelled.
                cont.invokeOnCancellation { manager.unregisterListener(listener) }
            }
        }
        return readings.toList()
    }
}
