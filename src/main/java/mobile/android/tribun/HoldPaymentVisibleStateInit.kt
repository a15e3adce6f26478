/*
 * A factory that creates a fresh Compose state for hold-payment-sheet visibility, starting hidden
 * (false).
 */
package mobile.android.tribun

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object HoldPaymentVisibleStateInit : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(value = false)
}
