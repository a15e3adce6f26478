/*
 * Image-click handler bound to one post: it forwards the tapped index together with the post's
 * media to the detail event receiver.
 */
package mobile.android.tribun.tribun_me.screen.detail.component

import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.data.state.FeedsDetailEvent

internal class FeedsDetailWithCommentsImageClick(
    private val uiEvent: FeedsDetailEvent,
    private val postDetail: Post
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // orEmpty replaces a null media value with its empty form before the event call.
        uiEvent.onImageClick(index, postDetail.media.orEmpty())
    }
}
