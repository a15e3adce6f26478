package mobile.android.tribun.nucleo_security.debuggerdetection

import android.os.Debug

/** Calls [onDetected] when a debugger is attached or awaited, else [onNotDetected]. */
fun checkDebugger(onDetected: () -> Unit, onNotDetected: () -> Unit) {
    if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) onDetected() else onNotDetected()
}
