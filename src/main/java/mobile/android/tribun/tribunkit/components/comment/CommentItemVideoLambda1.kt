/*
 * A shared no-op () -> Unit callback that does nothing when invoked.
 */
package mobile.android.tribun.tribunkit.components.comment

internal object CommentItemVideoLambda1 : Function0<Unit> {
    override operator fun invoke() {
    }
}
