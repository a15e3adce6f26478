/*
 * Callback bound to one post that asks the event receiver to list the people who reposted it,
 * passing the post's xid.
 */
package mobile.android.tribun.tribun_me.screen.detail.component

import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.data.state.FeedsDetailEvent
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty

internal class FeedsDetailWithCommentsRepostsClick(
    private val uiEvent: FeedsDetailEvent,
    private val postDetail: Post
) : () -> Unit {
    override fun invoke() {
        // getValueOrEmpty substitutes its fallback value when xid is null, so the event call
        // receives a non-null id.
        uiEvent.onSeePeopleWhoRepostClick(getValueOrEmpty(postDetail.xid))
    }
}
