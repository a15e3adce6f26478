/*
 * A singleton callback that does nothing when it is invoked.
 */
package mobile.android.tribun.tribun_me.screen.post

internal object LoadingOverlayAction : () -> Unit {
    override fun invoke() {}
}
