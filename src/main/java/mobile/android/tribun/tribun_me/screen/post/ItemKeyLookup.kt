/*
 * Maps a list index to that item's key; an index outside the list throws.
 */
package mobile.android.tribun.tribun_me.screen.post

private class ItemKeyLookup<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
