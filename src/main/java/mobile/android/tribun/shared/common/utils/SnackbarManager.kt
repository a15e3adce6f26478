/*
 * Holds the one app-wide snackbar message as a StateFlow; showMessage replaces it and
 * clearSnackbarState resets it to null.
 */
package mobile.android.tribun.shared.common.utils

import androidx.annotation.StringRes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object SnackbarManager {
    private val _snackbarMessage = MutableStateFlow<SnackbarMessage?>(null)
    val snackbarMessage: StateFlow<SnackbarMessage?> = _snackbarMessage.asStateFlow()

    /**
     * Message classes are plain classes with identity equality, so showing the same resource again
     * still emits a new value.
     */
    fun showMessage(@StringRes message: Int) {
        _snackbarMessage.value = SnackbarMessage.ResourceSnackbar(message)
    }

    fun showMessage(message: SnackbarMessage) {
        _snackbarMessage.value = message
    }

    /**
     * Without clearing, the last message stays as the current value and is replayed to every new
     * collector.
     */
    fun clearSnackbarState() {
        _snackbarMessage.value = null
    }
}
