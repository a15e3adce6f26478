/*
 * Returns the activity's view-model store, read on each call rather than stored up front.
 */
package mobile.android.tribun

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore8(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
