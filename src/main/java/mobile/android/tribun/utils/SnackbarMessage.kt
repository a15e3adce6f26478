package mobile.android.tribun.utils

import android.content.res.Resources
import androidx.annotation.StringRes
import mobile.android.tribun.R

/**
 * Represents a snackbar text either as a string resource id or as a literal string. toMessage
 * resolves either kind to display text.
 */
sealed class SnackbarMessage {
  class ResourceSnackbar(@StringRes val message: Int) : SnackbarMessage()
  class StringSnackbar(val message: String) : SnackbarMessage()

  companion object {
    fun SnackbarMessage.toMessage(resources: Resources): String {
      return when (this) {
        is StringSnackbar -> this.message
        is ResourceSnackbar -> resources.getString(this.message)
      }
    }

    /**
     * A message that is null, empty or whitespace-only, such as "  ", falls back to the generic
     * error resource.
     */
    fun Throwable.toSnackbarMessage(): SnackbarMessage {
      val message = this.message.orEmpty()
      return if (message.isNotBlank()) StringSnackbar(message)
      else ResourceSnackbar(R.string.generic_error)
    }
  }
}
