/*
 * Suspending CommentViewModel extension that passes both ids and the limit unchanged to
 * commentRepository.getReplyVideoXList and returns its response.
 */
package mobile.android.tribun.core.viewmodels.comment

import mobile.android.tribun.core.data.commentx.ReplyXListResponse

suspend fun CommentViewModel.fetchReplyVideoXList(
    commentId: String,
    replyCommentId: String,
    limit: Int
): ReplyXListResponse {
    return commentRepository.getReplyVideoXList(commentId, replyCommentId, limit)
}
