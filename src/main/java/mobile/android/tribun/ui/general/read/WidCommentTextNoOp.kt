/*
 * A callable taking a String whose invocation ignores the text entirely.
 */
package mobile.android.tribun.ui.general.read

private object WidCommentTextNoOp : (String) -> Unit {
    override fun invoke(text: String) {
    }
}
