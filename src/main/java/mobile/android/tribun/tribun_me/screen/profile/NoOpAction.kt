/*
 * Zero-argument callback that does nothing, for handlers with no action.
 */
package mobile.android.tribun.tribun_me.screen.profile

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
