package mobile.android.tribun.ui.screens.comment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import mobile.android.tribun.core.data.commentx.CommentX
import mobile.android.tribun.core.data.commentx.ReplyX
import mobile.android.tribun.tribunkit.components.comment.CommentItem

/**
 * One comment with its replies, drawn by [CommentItem]. [onMarkUpLoaded] runs once the comment has
 * been put on screen. A reply's author name opens [onTraceClick] when the reply carries a username.
 * [parentSite] and [idParent] name the article the comment belongs to; the reply requests of this
 * item need only the comment ids. [onReplyClick] opens a reply's own thread; this item offers no
 * tap target for it, since no reply-thread screen is registered (replies load in place through
 * "Lihat Selanjutnya").
 */
@Composable
fun CommentAndReply(
    data: CommentX,
    isOwnerLike: Int?,
    onLikeClick: () -> Unit,
    onMarkUpLoaded: () -> Unit,
    onReplyAction: () -> Unit,
    parentSite: String?,
    idParent: Int?,
    onReplyClick: (ReplyX) -> Unit,
    onReplyLikeClick: (ReplyX) -> Unit,
    onTraceClick: (ReplyX, CommentX) -> Unit,
) {
    LaunchedEffect(data.commentId) {
        onMarkUpLoaded()
    }
    CommentItem(
        comment = data.copy(isOwnerLike = isOwnerLike),
        likeAction = onLikeClick,
        replyAction = onReplyAction,
        likeReplyAction = onReplyLikeClick,
        replyUserAction = { reply ->
            if (!reply.userName.isNullOrBlank()) onTraceClick(reply, data)
        },
    )
}
