/*
 * Maps a list index to that item's content type; an index outside the list throws.
 */
package mobile.android.tribun.tribun_me.screen.post

private class ItemContentTypeLookup<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
