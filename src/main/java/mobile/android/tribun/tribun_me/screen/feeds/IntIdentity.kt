/*
 * Returns its integer argument unchanged, as an (Int) -> Int function.
 */
package mobile.android.tribun.tribun_me.screen.feeds

internal object IntIdentity : (Int) -> Int {
    override fun invoke(v: Int) = v
}
