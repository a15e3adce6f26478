/*
 * Sealed record of which check produced a verdict, with its suspicious data.
 */
package mobile.android.tribun.nucleo_security.emulatordetection

sealed class VerdictSource {
    class Properties(val suspectDeviceProperties: List<Pair<String, String>>) : VerdictSource()
    class Sensors(val suspectSensorValues: List<FloatArray>) : VerdictSource()
}
