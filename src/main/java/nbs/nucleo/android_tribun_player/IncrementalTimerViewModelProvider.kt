/*
 * Supplies a fresh IncrementalTimerViewModel on each invoke, so the object can serve as a factory
 * function.
 */
package nbs.nucleo.android_tribun_player

import nbs.nucleo.core_player.IncrementalTimerViewModel

/**
 * Creates a new IncrementalTimerViewModel.
 */
internal object IncrementalTimerViewModelProvider : () -> IncrementalTimerViewModel {
    override fun invoke(): IncrementalTimerViewModel = IncrementalTimerViewModel()
}
