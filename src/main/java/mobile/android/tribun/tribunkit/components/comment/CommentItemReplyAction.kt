/*
 * Supplies a reply callback that receives a ReplyX and ignores it.
 */
package mobile.android.tribun.tribunkit.components.comment

import mobile.android.tribun.core.data.commentx.ReplyX

internal object CommentItemReplyAction : Function1<ReplyX, Unit> {
    override fun invoke(reply: ReplyX) {

    }
}
