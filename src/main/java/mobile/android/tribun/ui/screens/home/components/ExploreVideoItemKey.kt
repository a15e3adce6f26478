/*
 * Turns a key lambda on an item into a key lookup by position, for lazy list keys.
 */
package mobile.android.tribun.ui.screens.home.components

import mobile.android.tribun.model.nbsxtribunx.live.Item

internal class ExploreVideoItemKey(
    private val key: Item.() -> Any?,
    private val items: List<Item>,
) : Function1<Int, Any?> {
  /**
   * An index outside the items list throws, and the lambda is called again on every lookup.
   */
  override fun invoke(index: Int): Any? = key(items[index])
}
