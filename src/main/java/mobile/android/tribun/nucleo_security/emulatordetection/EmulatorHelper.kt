/*
 * Decides, on the calling thread, whether the app runs on an emulator and calls one of two
 * callbacks. It combines Build-field heuristics, a reflective read of ro.kernel.qemu and the
 * Android ID.
 */
package mobile.android.tribun.nucleo_security.emulatordetection

import android.content.Context
import android.os.Build
import android.provider.Settings

object EmulatorHelper {
    fun detect(
        context: Context,
        onRunningOnEmulator: () -> Unit,
        onRunningOnDevice: () -> Unit
    ) {
        if (isProbablyRunningOnEmulator(context)) {
            onRunningOnEmulator()
        } else {
            onRunningOnDevice()
        }
    }

    private fun isProbablyRunningOnEmulator(context: Context): Boolean {
        var isEmulator = false

        // Each entry is one separate signal; only the number of true entries is used below.
        val heuristics = mutableListOf<Boolean>()
        // Check common Build properties for emulator-specific values
        heuristics.add(Build.FINGERPRINT?.startsWith("generic") == true)
        heuristics.add(Build.FINGERPRINT?.contains("vbox") == true)
        heuristics.add(Build.FINGERPRINT?.contains("test-keys") == true)
        heuristics.add(Build.MODEL?.contains("Emulator") == true)
        heuristics.add(Build.MODEL?.contains("Android SDK built for x86") == true)
        heuristics.add(Build.MANUFACTURER?.contains("Genymotion") == true)
        // Brand and device must both start with generic, so the pair counts as a single signal.
        heuristics.add(Build.BRAND?.startsWith("generic") == true && Build.DEVICE?.startsWith("generic") == true)
        heuristics.add(Build.PRODUCT?.contains("sdk") == true || Build.PRODUCT?.contains("emulator") == true)
        heuristics.add(Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu")

        var ro_kernel_qemu = false
        try {
            // SystemProperties is reached by reflection with a null receiver for its static get.
            // Any exception leaves the flag false.
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)
            ro_kernel_qemu = (get.invoke(null, "ro.kernel.qemu") as String) == "1"
        } catch (e: Exception) {
            // Property could not be read; treat it as not set
        }

        // A missing Android ID also counts as an emulator sign
        var android_id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        // Example: a fingerprint starting with generic plus hardware ranchu gives two true
        // heuristics, which is enough. One true heuristic alone is not enough unless qemu is set
        // or there is no Android ID.
        if (heuristics.filter { it }.count() >= 2 || ro_kernel_qemu ||
            android_id == null) {
            isEmulator = true
        }

        return isEmulator
    }
}
