/*
 * Media click handler that ignores its index and media list and does nothing.
 */
package mobile.android.tribun.tribun_me.screen.detail

import mobile.android.tribun.tribun_me.data.response.feeds.Media

private object FeedsDetailMediaNoOp : (Int, List<Media>) -> Unit {
    override fun invoke(
        index: Int,
        mediaList: List<Media>
    ) {}
}
