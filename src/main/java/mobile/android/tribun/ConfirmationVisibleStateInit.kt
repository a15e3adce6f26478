/*
 * A factory that creates a fresh Compose state for confirmation-sheet visibility, starting hidden
 * (false).
 */
package mobile.android.tribun

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object ConfirmationVisibleStateInit : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(value = false)
}
