/*
 * Returns CreationExtras when invoked: the producer's output if a producer exists, else the
 * activity's default creation extras.
 */
package nbs.nucleo.android_tribun_player

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasTwelfth(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : Function0<CreationExtras> {
    override operator fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
