/*
 * Stores the xid and tag of the comment being replied to. CommentSubmitHandler reads both to
 * choose between a reply and a new comment.
 */
package mobile.android.tribun.tribun_me.screen.detail

import androidx.compose.runtime.MutableState

class ReplyTargetHandler(
        private val parentCommentXid: MutableState<String>,
        private val tagReply: MutableState<String>
) : (String, String) -> Unit {

    override fun invoke(xid: String, tag: String) {
        parentCommentXid.value = xid
        tagReply.value = tag
    }

}
