/*
 * Supplies a fresh Compose MutableState holding false each time it is invoked.
 */
package mobile.android.tribun.ui.playlist.list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object IsInitializedState : Function0<MutableState<Boolean>> {
    override fun invoke() = mutableStateOf(false)
}
