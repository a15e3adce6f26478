/*
 * Hands back the activity's defaultViewModelProviderFactory each time it is invoked, without
 * caching it.
 */
package nbs.nucleo.android_tribun_player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FactoryTenth(val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke() = activity.defaultViewModelProviderFactory
}
