/*
 * Doubles an integer, so 3 gives 6; very large values wrap on overflow.
 */
package mobile.android.tribun.tribun_me.screen.feeds

internal object IntDoubled : (Int) -> Int {
    override fun invoke(v: Int) = v * 2
}
