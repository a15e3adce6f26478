/*
 * Defines a shared no-argument callback whose invoke returns immediately.
 */
package mobile.android.tribun.tribunkit.components.comment

internal object CommentItemAction5 : Function0<Unit> {
    override fun invoke() {

    }
}
