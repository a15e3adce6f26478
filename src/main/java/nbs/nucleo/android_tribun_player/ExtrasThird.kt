/*
 * Produces CreationExtras on call, preferring the given producer and falling back to the
 * activity's defaults.
 */
package nbs.nucleo.android_tribun_player

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasThird(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : Function0<CreationExtras> {
    override operator fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
