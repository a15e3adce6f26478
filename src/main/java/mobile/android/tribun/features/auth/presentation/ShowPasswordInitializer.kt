/*
 * Creates fresh show-password state starting hidden (false) on each call.
 */
package mobile.android.tribun.features.auth.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object ShowPasswordInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
