/*
 * Maps an index to half its value; for example, 5 becomes 2.
 */
package nbs.nucleo.android_tribun_player

internal object HalfIndexMapper : Function1<Int, Int> {
    override fun invoke(index: Int): Int {
        return index / 2
    }
}
