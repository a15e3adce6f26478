/*
 * Each call returns a new, independent Compose MutableState<String> whose initial value is an
 * empty string.
 */
package mobile.android.tribun.tribun_me.screen.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SharingPostIdInitializer : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> = mutableStateOf("")

}
