package nbs.nucleo.android_tribun_player

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the PIP validation toast and hides it again after three seconds.
 */
internal class PipValidationToastAction(
    private val scope: CoroutineScope,
    private val toastMessagePipValidation: MutableState<String>,
    private val showToastPipValidation: MutableState<Boolean>,
) : () -> Unit {
    private var hideJob: Job? = null
    override fun invoke(): Unit {
        toastMessagePipValidation.value = "PIP Tidak support untuk versi Android OS Anda"
        showToastPipValidation.value = true
        // The hide runs in scope, so it is dropped if scope is cancelled before the 3000 ms delay
        // ends. A repeated call cancels the pending hide, so the newer toast stays its full time.
        hideJob?.cancel()
        hideJob = scope.launch {
            delay(3000)
            showToastPipValidation.value = false
        }
    }
}
