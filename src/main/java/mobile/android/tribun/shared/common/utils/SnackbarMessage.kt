/*
 * Models snackbar text as either a literal string or a string resource. Companion extensions build
 * a message from a Throwable and resolve a message to text.
 */
package mobile.android.tribun.shared.common.utils

import android.content.res.Resources
import androidx.annotation.StringRes
import mobile.android.tribun.R

sealed class SnackbarMessage {
    class StringSnackbar(val message: String) : SnackbarMessage()
    class ResourceSnackbar(@StringRes val message: Int) : SnackbarMessage()

    // Companion object to map exceptions to messages
    companion object {
        /**
         * A null or blank exception message falls back to the generic_error resource. These
         * extensions live in the companion, so callers must import them from
         * SnackbarMessage.Companion or call them within its scope.
         */
        fun Throwable.toSnackbarMessage(): SnackbarMessage {
            val message = this.message.orEmpty()
            return if (message.isNotBlank()) StringSnackbar(message)
            else ResourceSnackbar(R.string.generic_error)
        }

        /**
         * Only resource messages need the Resources; literal strings are returned unchanged.
         */
        fun SnackbarMessage.toMessage(resources: Resources): String {
            return when (this) {
                is StringSnackbar -> message
                is ResourceSnackbar -> resources.getString(message)
            }
        }
    }
}
