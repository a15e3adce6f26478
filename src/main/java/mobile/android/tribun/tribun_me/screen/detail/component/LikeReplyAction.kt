/*
 * Click action that likes a reply, passing uiEvent both the parent comment's index and the reply's
 * index within it.
 */
package mobile.android.tribun.tribun_me.screen.detail.component

import mobile.android.tribun.tribun_me.data.state.FeedsDetailEvent

class LikeReplyAction(
    private val uiEvent: FeedsDetailEvent,
    private val commentIndex: Int,
    private val replyIndex: Int,
) : () -> Unit {
    override fun invoke() = uiEvent.onLikedComment(commentIndex, replyIndex)
}
