/*
 * A shared no-op callback that accepts a ReplyX and ignores it.
 */
package mobile.android.tribun.tribunkit.components.comment

import mobile.android.tribun.core.data.commentx.ReplyX

internal object CommentItemVideoLambda3 : Function1<ReplyX, Unit> {
    override operator fun invoke(it: ReplyX) {
    }
}
