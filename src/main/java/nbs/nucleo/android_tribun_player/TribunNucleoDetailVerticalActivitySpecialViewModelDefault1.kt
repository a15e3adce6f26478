/*
 * Produces the PlayerVerticalViewModel for an activity through Koin. The lookup is tied to the
 * activity's ViewModelStore, so an instance already held in that store is reused rather than
 * created again.
 */
package nbs.nucleo.android_tribun_player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import nbs.nucleo.android_tribun_player.viewmodel.PlayerVerticalViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TribunNucleoDetailVerticalActivitySpecialViewModelDefault1(
    private val componentActivity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val viewModelStore = componentActivity.viewModelStore
        // Extras from the caller's producer take precedence; when the producer is null, the
        // activity's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: componentActivity.defaultViewModelCreationExtras
        val koinScope = componentActivity.getKoinScope()
        // The Koin scope supplies the definition, while the ViewModelStore decides whether a new
        // instance is built or a stored one returned.
        return resolveViewModel(
            PlayerVerticalViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters
        )
    }
}
