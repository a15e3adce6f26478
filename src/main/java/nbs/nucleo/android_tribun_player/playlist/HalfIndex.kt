/*
 * Maps an index to its half using integer division, so 5 becomes 2.
 */
package nbs.nucleo.android_tribun_player.playlist

/**
 * Half index
 */
internal object HalfIndex : (Int) -> Int {
    override fun invoke(index: Int): Int = index / 2
}
