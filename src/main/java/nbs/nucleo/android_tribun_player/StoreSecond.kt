package nbs.nucleo.android_tribun_player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Reads the activity's ViewModelStore only when invoked, returning the same store the activity
 * holds.
 */
class StoreSecond(val activity: ComponentActivity) : Function0<ViewModelStore> {
    override operator fun invoke() = activity.viewModelStore
}
