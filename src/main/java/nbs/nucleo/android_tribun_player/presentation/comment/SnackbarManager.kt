/*
 * Holds one process-wide pending snackbar message in a StateFlow that starts as null. Callers set
 * it from a plain string or a ready message, observers collect snackbarMessage, and
 * clearSnackbarState resets it to null.
 */
package nbs.nucleo.android_tribun_player.presentation.comment

import kotlinx.coroutines.flow.MutableStateFlow
import mobile.android.tribun.utils.SnackbarMessage
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object SnackbarManager {

    private val messages = MutableStateFlow<SnackbarMessage?>(null)
    val snackbarMessage: StateFlow<SnackbarMessage?> = messages.asStateFlow()

    fun showMessage(message: String) {
        messages.value = SnackbarMessage.StringSnackbar(message)
    }

    fun showMessage(message: SnackbarMessage) {
        // StateFlow skips values equal to the current one. Setting an equal message again before
        // clearing sends nothing new.
        messages.value = message
    }

    fun clearSnackbarState() {
        messages.value = null
    }
}
