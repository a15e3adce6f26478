/*
 * Returns the activity's default ViewModelProvider.Factory, read only at the moment of each call.
 */
package nbs.nucleo.android_tribun_player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FactoryFourth(val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke() = activity.defaultViewModelProviderFactory
}
