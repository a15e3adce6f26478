/*
 * Hides the toast by clearing the shared flag three seconds after each invocation.
 */
package mobile.android.tribun.ui.playlist.detail

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

internal class ToastHideAction(private val showToast: MutableState<Boolean>) {
    suspend operator fun invoke() {
        delay(3000L)
        showToast.value = false
    }
}
