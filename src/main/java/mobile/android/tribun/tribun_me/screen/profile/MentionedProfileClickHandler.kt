package mobile.android.tribun.tribun_me.screen.profile

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.screen.profile.model.TribunMeProfileNavigationActions

internal class MentionedProfileClickHandler(
    private val feedItem: FeedItem,
    private val navigationActions: TribunMeProfileNavigationActions,
) : (String) -> Unit {
    override fun invoke(
        profileXid: String,
    ) {
        // Opens the profile of the tapped mention, whose xid is given.
        navigationActions.onNextProfileClick(
            profileXid
        )
    }
}
