/*
 * Turns an (index, item) key function into one of index alone, looking the item up in items.
 */
package mobile.android.tribun.ui.playlist.list

import mobile.android.tribun.model.nbsxtribunx.playlist.list.PlaylistItem

internal class ItemsIndexedKeyLambda(
    private val key: (index: Int, item: PlaylistItem) -> Any,
    private val items: List<PlaylistItem>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any =
        key.invoke(index, items[index])
}
