/*
 * Maps each index to itself unchanged.
 */
package nbs.nucleo.android_tribun_player.playlist

/**
 * Identity index
 */
internal object IdentityIndex : (Int) -> Int {
    override fun invoke(index: Int): Int = index
}
