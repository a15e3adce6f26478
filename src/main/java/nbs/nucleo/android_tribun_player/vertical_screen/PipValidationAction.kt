package nbs.nucleo.android_tribun_player.vertical_screen

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Action to handle Picture-in-Picture validation failures
 * Shows a toast message indicating PIP is not supported for the current Android OS version.
 *
 * @property scope Coroutine scope for running async operations
 * @property toastMessagePipValidation State holder for the toast message text
 * @property showToastPipValidation State holder for toast visibility
 */
internal class PipValidationAction(
    private val scope: CoroutineScope,
    private val toastMessagePipValidation: MutableState<String>,
    private val showToastPipValidation: MutableState<Boolean>
) : () -> Unit {
    private var hideJob: Job? = null
    /**
     * Shows a fixed notice that PIP is unsupported on this OS version, visible for 3000 ms.
     */
    override fun invoke() {
        toastMessagePipValidation.value = "PIP Tidak support untuk versi Android OS Anda"
        showToastPipValidation.value = true
        // Each call cancels the pending timer, so a repeated toast stays for its full 3 seconds.
        hideJob?.cancel()
        hideJob = scope.launch {
            delay(timeMillis = 3000)
            showToastPipValidation.value = false
        }
    }
}
