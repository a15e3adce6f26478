/*
 * Suspending CommentViewModel extension that hands commentId and the integer likeDislike value
 * untouched to the repository's likeDislikeCommentVideoX.
 */
package mobile.android.tribun.core.viewmodels.comment

import mobile.android.tribun.core.data.commentx.LikeDislikeX

suspend fun CommentViewModel.likeDislikeCommentVideoX(
    commentId: String,
    likeDislike: Int
): LikeDislikeX {
    return commentRepository.likeDislikeCommentVideoX(commentId, likeDislike)
}
