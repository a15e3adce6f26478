/*
 * Opens the profile of a feed item's post owner, using the profile callback when one exists and
 * the generic profile route otherwise.
 */
package mobile.android.tribun.tribun_me.screen.search

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.navigation.TribunMeRoute
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty

internal class SearchResultOpenProfile(
    private val onNavigateToProfile: ((String) -> Unit)?,
    private val feedItem: FeedItem,
    private val onNavigate: (Any) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (onNavigateToProfile != null) {
            // If post, owner or xid is null, getValueOrEmpty supplies the argument.
            onNavigateToProfile(feedItem.post?.owner?.xid.getValueOrEmpty())
        } else {
            onNavigate(TribunMeRoute.Profile)
        }
    }
}
