/*
 * A zero-argument callable whose invocation does nothing and returns Unit.
 */
package mobile.android.tribun.ui.general.read

private object ItemCommentNoOp : () -> Unit {
    override fun invoke() {
    }
}
