package mobile.android.tribun.tribun_me.screen.profile

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.screen.profile.model.TribunMeProfileNavigationActions

internal class MentionedProfileClickHandler(
    private val feedItem: FeedItem,
    private val navigationActions: TribunMeProfileNavigationActions,
) : (String) -> Unit {
    override fun invoke(
        it: String,
    ) {
        // Reads the first mentioned profile of the post. With no post or no mentions, an empty xid
        // is sent on.
        val profileXid = feedItem.post
            ?.mentioned
            ?.firstOrNull()
            ?.xid
            ?: ""

        navigationActions.onNextProfileClick(
            profileXid
        )
    }
}
