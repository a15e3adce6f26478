/*
 * A no-op item callback that accepts any value and discards it.
 */
package mobile.android.tribun.tribun_me.screen.search

internal class SearchResultIgnoreItem : (Any) -> Unit {
    override fun invoke(item: Any) {}
}
