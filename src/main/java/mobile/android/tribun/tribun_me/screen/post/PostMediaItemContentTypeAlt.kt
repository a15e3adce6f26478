/*
 * Lets a lazy grid ask for content type by index by reading the item from items.
 */
package mobile.android.tribun.tribun_me.screen.post

class PostMediaItemContentTypeAlt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
