/*
 * Combines debugger, installer and signature checks into one tamper verdict.
 */
package mobile.android.tribun.nucleo_security.temperdetection

import android.content.Context
import mobile.android.tribun.nucleo_security.debuggerdetection.checkDebugger

object TemperDetectionHelper {
    fun verify(context: Context, appSignature: String): Boolean {
        var isDebuggerOn = false

        checkDebugger(
            { isDebuggerOn = true },
            { isDebuggerOn = false },
        )

        val isInstallationValid = context.verifyInstaller(Installer.GOOGLE_PLAY_STORE)

        val isSignatureValid = context.validateSignature(appSignature)

        // True only when all three hold: the debugger flag was set, the installer is known and not
        // the Play id, and the signature is INVALID or UNKNOWN; a null installer result gives
        // false.
        return isDebuggerOn &&
                isInstallationValid == false &&
                (isSignatureValid == Result.INVALID || isSignatureValid == Result.UNKNOWN)
    }
}
