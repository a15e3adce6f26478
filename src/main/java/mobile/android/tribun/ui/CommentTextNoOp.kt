package mobile.android.tribun.ui

/**
 * Empty callback that ignores the given text.
 */
val CommentTextNoOp = fun(text: String) {}
