/*
 * Renders one comment of a lazy list by index, followed by its replies indented beneath it. The
 * class is a composable function of LazyItemScope and index, and reads the comment from the list
 * given to its constructor. Likes reach uiEvent by position: a comment reports its own index with
 * no reply index, and a reply reports both.
 */
package mobile.android.tribun.tribun_me.screen.detail.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import mobile.android.tribun.tribun_me.data.response.comment.CommentItem
import mobile.android.tribun.tribun_me.data.state.FeedsDetailEvent

class IndexedCommentItem(
    private val items: List<CommentItem>,
    private val uiEvent: FeedsDetailEvent,
    private val onChangeXidAndTagReply: (xid: String, name: String) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val textFieldFocusRequester: FocusRequester,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Reads items directly, so index must lie within the list this item was built with.
        val item = items[index]
        FeedsDetailCommentComponent(
            onLikeClick = LikeCommentAction(
                uiEvent = uiEvent,
                commentIndex = index,
            ),
            index = index,
            onReplyComment = ReplyTagAction(
                onChangeXidAndTagReply = onChangeXidAndTagReply,
                keyboardController = keyboardController,
                textFieldFocusRequester = textFieldFocusRequester,
            ),
            item = item,
        )
        // Replies are built without a reply callback, and a null replies list draws nothing;
        // liking the reply at position 2 under comment 3 sends (3, 2).
        item.replies?.forEachIndexed { replyIndex, it ->
            FeedsDetailCommentComponent(
                modifier = Modifier.padding(start = 40.dp),
                isReply = true,
                onLikeClick = LikeReplyAction(
                    uiEvent = uiEvent,
                    commentIndex = index,
                    replyIndex = replyIndex,
                ),
                item = it,
            )
        }
    }
}
