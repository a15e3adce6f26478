/*
 * Supplies a per-index content type for a lazy list: it reads the item at that index and returns
 * null.
 */
package mobile.android.tribun.tribun_me.screen.feeds

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem

class ItemsIndexedContentType(
    private val items: List<FeedItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
