/*
 * Defers reading the activity's default ViewModelProvider.Factory until invoked, then returns it
 * as is.
 */
package nbs.nucleo.android_tribun_player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FactoryFirst(val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke() = activity.defaultViewModelProviderFactory
}
