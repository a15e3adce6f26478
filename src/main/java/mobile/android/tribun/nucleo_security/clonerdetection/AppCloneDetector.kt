package mobile.android.tribun.nucleo_security.clonerdetection

import android.content.Context
import android.os.Process
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch

/**
 * Detects an app running as a clone (dual-app user 999, or inside a cloning container whose data
 * directory is not /data/data/<package> or /data/user/<n>/<package>).
 */
class AppCloneDetector private constructor(
    private val context: Context,
    private val scope: LifecycleCoroutineScope,
    private val packageName: String
) {
    private var killApp = false
    private var onDetect: () -> Unit = {}

    fun enableKillApp() = apply { killApp = true }

    fun onCloningDetect(callback: () -> Unit) = apply { onDetect = callback }

    /** Runs the check now; on a clone calls the callback, then ends the process if enabled. */
    fun start() {
        if (!isCloned()) return
        onDetect()
        if (killApp) scope.launch { Process.killProcess(Process.myPid()) }
    }

    private fun isCloned(): Boolean {
        val path = context.filesDir.absolutePath
        val ownDataDir = Regex("^/data/(data|user/\\d+|user_de/\\d+)/${Regex.escape(packageName)}/")
        return path.startsWith("/data/user/999/") || !ownDataDir.containsMatchIn(path)
    }

    companion object {
        fun create(context: Context, scope: LifecycleCoroutineScope, packageName: String) =
            AppCloneDetector(context, scope, packageName)
    }
}
