/*
 * Turns a key function over (index, FeedItem) into the index-only key lookup that a lazy list
 * calls, by passing in the item at each index.
 */
package mobile.android.tribun.tribun_me.screen.feeds

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem

class ItemsIndexedKey(
    private val key: (index: Int, value: FeedItem) -> Any,
    private val items: List<FeedItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
