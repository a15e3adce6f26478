package nbs.nucleo.core_player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IncrementalTimerViewModel : ViewModel() {
    private val delaySeconds = listOf(5, 10, 13) // Delays in seconds
    private var currentDelayIndex = 0
    private var job: Job? = null

    /**
     * Starts the retry timer with incrementing delays.
     * onTrigger is called for the first two retries with the current delay value.
     * onThirdRetryFailed is called instead when the final scheduled delay elapses.
     */
    fun startRetry(
        onTrigger: (delay: Int) -> Unit,
        onThirdRetryFailed: () -> Unit
    ) {
        // Cancel any existing job.
        job?.cancel()
        // Once all delays have run, further calls do nothing until resetTimer.
        if (currentDelayIndex >= delaySeconds.size) return

        job = viewModelScope.launch {
            val delay = delaySeconds[currentDelayIndex]
            // Seconds to milliseconds, e.g. 13 becomes 13000 ms.
            delay(delay * 1000L)
            // If this is the final retry attempt, notify that the third scheduled attempt has failed.
            if (currentDelayIndex == delaySeconds.size - 1) {
                // The last delay (13 s) reports failure instead of calling onTrigger.
                onThirdRetryFailed()
            } else {
                onTrigger(delay)
            }
            // Advances only after the delay completes; a cancel during the delay keeps the index,
            // so the next start repeats that delay.
            currentDelayIndex++
        }
    }

    fun cancelTimer() {
        job?.cancel()
        job = null
    }

    fun resetTimer() {
        cancelTimer()
        currentDelayIndex = 0
    }

    override fun onCleared() {
        super.onCleared()
        cancelTimer()
    }
}
