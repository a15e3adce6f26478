package mobile.android.tribun.utils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds at most one pending snackbar message in a StateFlow. Each showMessage replaces the current
 * value, and clearSnackbarState resets it to null once the message has been shown.
 */
object SnackbarManager {

  private val messages = MutableStateFlow<SnackbarMessage?>(null)
  val snackbarMessage: StateFlow<SnackbarMessage?> = messages.asStateFlow()

  fun showMessage(message: Int) {
    // A fresh instance is created on each call. It never equals the previous value, so observers
    // are notified even when the resource id repeats.
    messages.value = SnackbarMessage.ResourceSnackbar(message)
  }

  fun showMessage(message: SnackbarMessage) {
    messages.value = message
  }

  fun clearSnackbarState() {
    messages.value = null
  }
}
