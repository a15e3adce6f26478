/*
 * Click action that likes a top-level comment by passing uiEvent its index, with null as reply
 * index.
 */
package mobile.android.tribun.tribun_me.screen.detail.component

import mobile.android.tribun.tribun_me.data.state.FeedsDetailEvent

class LikeCommentAction(
    private val uiEvent: FeedsDetailEvent,
    private val commentIndex: Int,
): () -> Unit {
    override fun invoke() = uiEvent.onLikedComment(commentIndex, null)
}
