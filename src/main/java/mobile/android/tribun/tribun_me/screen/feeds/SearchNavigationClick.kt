/*
 * No-argument click that calls onNavigateToSearch with the fixed string argument "true".
 */
package mobile.android.tribun.tribun_me.screen.feeds

import mobile.android.tribun.tribun_me.screen.feeds.model.FeedsNavigationAction

class SearchNavigationClick(
    private val feedsNavigationAction: FeedsNavigationAction,
) : () -> Unit {
    override fun invoke() {
        feedsNavigationAction.onNavigateToSearch("true")
    }
}
