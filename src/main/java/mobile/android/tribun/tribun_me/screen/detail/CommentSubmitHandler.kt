/*
 * Submits the typed text as a new comment or as a reply after a login check, based on the reply
 * target that ReplyTargetHandler stores in the shared states.
 */
package mobile.android.tribun.tribun_me.screen.detail

import androidx.compose.runtime.MutableState

class CommentSubmitHandler(
        private val viewModel: FeedsDetailViewModel,
        private val goToLogin: () -> Unit,
        private val parentCommentXid: MutableState<String>,
        private val tagReply: MutableState<String>,
        private val textComment: MutableState<String>
) : (String) -> Unit {

    override fun invoke(comment: String) {
        if (!viewModel.getIsLogin()) {
            goToLogin()
            return
        }
        // An empty parent xid means no reply target is set, so the text is posted as a top-level
        // comment.
        if (parentCommentXid.value.isEmpty()) {
            viewModel.addComment(comment)
        } else {
            viewModel.replyComment(
                    parentCommentXid.value,
                    tagReply.value,
                    comment
            )
        }
        // Clearing the text and both reply fields makes the next submit default to a new comment.
        textComment.value = ""
        parentCommentXid.value = ""
        tagReply.value = ""
    }

}
