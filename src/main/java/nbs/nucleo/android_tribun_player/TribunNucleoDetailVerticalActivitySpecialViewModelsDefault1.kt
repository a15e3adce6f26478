/*
 * Returns the activity's own default ViewModelProvider.Factory on each call, so view models are
 * built by the factory the activity supplies.
 */
package nbs.nucleo.android_tribun_player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class TribunNucleoDetailVerticalActivitySpecialViewModelsDefault1(
    private val componentActivity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return componentActivity.defaultViewModelProviderFactory
    }
}
