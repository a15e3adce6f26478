/*
 * Click callback whose invoke does nothing.
 */
package mobile.android.tribun.tribun_me.screen.detail

private object NoOpClick : () -> Unit {
    override fun invoke() {}
}
