/*
 * A no-op () -> Unit callback that ignores every call.
 */
package mobile.android.tribun.tribun_me.screen.detail

object EmptyActionFirst: () -> Unit {

    override fun invoke() {
        // skip
    }

}
