/*
 * Runs a listener once on the main thread after a delay, 3000 ms by default; each startRunnable
 * cancels any pending run and restarts the countdown, while stopRunnable cancels it and drops the
 * listener.
 */
package nbs.nucleo.core_player.utils

import android.os.Handler
import android.os.Looper

class PlayerControllerRunnable {

    private val handler: Handler = Handler(Looper.getMainLooper())
    private var onTimeOutListener: (() -> Unit)? = null
    private var controllerTimeoutMs: Long = 3000L

    private val runnable = Runnable {
        onTimeOutListener?.invoke()
    }

    fun startRunnable(listener: () -> Unit){
        handler.removeCallbacks(runnable)
        onTimeOutListener = listener
        handler.postDelayed(runnable,controllerTimeoutMs)
    }

    fun stopRunnable(){
        handler.removeCallbacks(runnable)
        onTimeOutListener = null
    }

    /**
     * Affects only later startRunnable calls; a countdown already posted keeps its old delay.
     */
    fun setTimeout(timeoutMs: Long) {
        controllerTimeoutMs = timeoutMs
    }

    fun setTimeout(timeoutMs: Int) {
        controllerTimeoutMs = timeoutMs.toLong()
    }


}
