/*
 * Creates a new Compose state flag for the bottom sheet on each call, starting hidden (false).
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ShowBottomSheetStateFactory : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
