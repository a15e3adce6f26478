/*
 * Singleton no-argument callback whose invoke does nothing, so calling it has no effect.
 */
package mobile.android.tribun.tribun_me.screen.detail.component

internal object FeedDetailContentInteraction1 : () -> Unit {
    override fun invoke() {}
}
