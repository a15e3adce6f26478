/*
 * Resolves TribunDetailVodViewModel through Koin on demand, tied to the activity's Koin scope and
 * ViewModelStore, with an optional qualifier, creation extras and parameters.
 */
package nbs.nucleo.android_tribun_player

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import nbs.nucleo.android_tribun_player.viewmodel.TribunDetailVodViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DetailViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<TribunDetailVodViewModel> {

    /**
     * Uses the activity's default creation extras when no extras producer is given; parameters go
     * to Koin as passed, even when null.
     */
    override operator fun invoke(): TribunDetailVodViewModel {
        //resolve viewModel
        return resolveViewModel(TribunDetailVodViewModel::class, activity.viewModelStore, qualifier =  qualifier,
            extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras, scope = activity.getKoinScope(),
            parameters = parameters
        )
    }
}
