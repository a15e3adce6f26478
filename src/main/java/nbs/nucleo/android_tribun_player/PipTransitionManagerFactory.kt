/*
 * Private singleton that builds a new PipTransitionManagerImpl on every call, so no instance is
 * shared.
 */
package nbs.nucleo.android_tribun_player

import nbs.nucleo.android_tribun_player.common.PipTransitionManagerImpl

private object PipTransitionManagerFactory : Function0<PipTransitionManagerImpl> {
    override operator fun invoke(): PipTransitionManagerImpl = PipTransitionManagerImpl()
}
