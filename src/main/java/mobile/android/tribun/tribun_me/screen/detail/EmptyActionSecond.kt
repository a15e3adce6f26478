/*
 * A no-op () -> Unit callback that ignores every call.
 */
package mobile.android.tribun.tribun_me.screen.detail

object EmptyActionSecond: () -> Unit {

    override fun invoke() {
        // skip
    }

}
