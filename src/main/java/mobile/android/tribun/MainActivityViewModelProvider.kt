/*
 * Resolves a TribunDetailVodViewModel from Koin into the activity's view-model store when invoked,
 * choosing caller-supplied creation extras or the activity defaults and passing the optional
 * qualifier and parameters through to Koin.
 */
package mobile.android.tribun

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import nbs.nucleo.android_tribun_player.viewmodel.TribunDetailVodViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves TribunDetailVodViewModel through Koin for the activity's viewModel delegate
class MainActivityViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<TribunDetailVodViewModel> {
    /**
     * The opt-in admits the Koin internal API used in this call.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): TribunDetailVodViewModel {
        // With key null the store lookup uses a default key, so repeat calls against the same
        // store return the existing instance instead of building another.
        return resolveViewModel(
            viewModelStore = activity.viewModelStore,
            vmClass = TribunDetailVodViewModel::class,
            key = null,
            extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = activity.getKoinScope(),
            parameters = parameters,
        )
    }
}
