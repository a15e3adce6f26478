/*
 * Creates a fresh PipTransitionManagerImpl on every call and returns it, without caching it.
 */
package nbs.nucleo.android_tribun_player

import nbs.nucleo.android_tribun_player.common.PipTransitionManagerImpl

internal object TribunNucleoDetailVerticalActivityPipTransitionManager2 : () -> PipTransitionManagerImpl {
    override fun invoke(): PipTransitionManagerImpl {
        return PipTransitionManagerImpl()
    }
}
