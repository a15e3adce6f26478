/*
 * Each call returns a new, separate Compose state that starts as false.
 */
package mobile.android.tribun.tribun_me.screen.feeds

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val HiddenConfirmationState: () -> MutableState<Boolean> = { mutableStateOf<Boolean>(false) }
