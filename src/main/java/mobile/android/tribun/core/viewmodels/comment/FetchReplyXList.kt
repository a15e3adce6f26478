/*
 * Suspending CommentViewModel extension that forwards its ids and limit unchanged to
 * commentRepository.getReplyXList and returns that response as is.
 */
package mobile.android.tribun.core.viewmodels.comment

import mobile.android.tribun.core.data.commentx.ReplyXListResponse

suspend fun CommentViewModel.fetchReplyXList(commentId: String, replyCommentId: String, limit: Int): ReplyXListResponse {
    return commentRepository.getReplyXList(commentId, replyCommentId, limit)
}
