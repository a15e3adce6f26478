/*
 * Calls a listener on the main thread at once and then every updateIntervalMs milliseconds, one
 * second by default, until stopMonitoring cancels the pending post and clears the listener.
 */
package nbs.nucleo.core_player.utils

import android.os.Handler
import android.os.Looper

class IntervalTimeMonitor(private val updateIntervalMs: Long = 1000L) {

    private val handler = Handler(Looper.getMainLooper())
    private var onIntervalListener: (() -> Unit)? = null

    private val runnable = object : Runnable {
        override fun run() {
            onIntervalListener?.invoke()
            handler.postDelayed(this, updateIntervalMs)
        }
    }

    fun startMonitoring(listener: () -> Unit) {
        this.onIntervalListener = listener
        // Cancelling first keeps a repeated start from running two overlapping chains of the same
        // runnable.
        handler.removeCallbacks(runnable)
        handler.post(runnable)
    }

    fun stopMonitoring() {
        handler.removeCallbacks(runnable)
        onIntervalListener = null
    }

}
