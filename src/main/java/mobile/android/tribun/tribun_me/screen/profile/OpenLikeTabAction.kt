/*
 * Opens the like, repost and comment screen for a fixed feed xid, with the LIKE tab selected.
 */
package mobile.android.tribun.tribun_me.screen.profile

import mobile.android.tribun.tribun_me.screen.profile.model.TribunMeProfileNavigationActions
import mobile.android.tribun.tribun_me.screen.user.model.TabOption

internal class OpenLikeTabAction(
    private val navigationActions: TribunMeProfileNavigationActions,
    private val feedXid: String
) : () -> Unit {
    /**
     * The xid is fixed at construction, so each feed needs its own instance.
     */
    override fun invoke() {
        navigationActions.goToLikeRepostComment(feedXid, TabOption.LIKE)
    }
}
