/*
 * A no-op callback for a query and tab selection that ignores both arguments.
 */
package mobile.android.tribun.tribun_me.screen.search

import mobile.android.tribun.tribun_me.screen.user.model.TabOption

internal class SearchResultIgnoreTabSelection : (String, TabOption) -> Unit {
    override fun invoke(query: String, tab: TabOption) {}
}
