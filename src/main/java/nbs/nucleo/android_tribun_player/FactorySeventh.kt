/*
 * Wraps the activity's default ViewModelProvider.Factory so that it is fetched lazily on invoke.
 */
package nbs.nucleo.android_tribun_player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FactorySeventh(val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke() = activity.defaultViewModelProviderFactory
}
