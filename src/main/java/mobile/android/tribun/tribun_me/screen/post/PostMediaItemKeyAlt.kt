/*
 * Lets a lazy grid ask for a key by index by reading the item from items.
 */
package mobile.android.tribun.tribun_me.screen.post

class PostMediaItemKeyAlt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
