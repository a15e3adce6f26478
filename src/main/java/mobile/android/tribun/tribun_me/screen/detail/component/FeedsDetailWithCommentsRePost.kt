/*
 * Repost-button callback bound to one post: invoking it passes the post's xid to onRePost on the
 * detail event receiver.
 */
package mobile.android.tribun.tribun_me.screen.detail.component

import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.data.state.FeedsDetailEvent
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty

internal class FeedsDetailWithCommentsRePost(
    private val uiEvent: FeedsDetailEvent,
    private val postDetail: Post
) : () -> Unit {
    override fun invoke() {
        // getValueOrEmpty substitutes its fallback value when xid is null, so the event call
        // receives a non-null id.
        uiEvent.onRePost(getValueOrEmpty(postDetail.xid))
    }
}
