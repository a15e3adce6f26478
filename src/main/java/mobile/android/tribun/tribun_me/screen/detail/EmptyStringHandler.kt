/*
 * A no-op (String) -> Unit callback that ignores its argument.
 */
package mobile.android.tribun.tribun_me.screen.detail

object EmptyStringHandler: (String) -> Unit {

    override fun invoke(it: String) {
        // skip
    }

}
