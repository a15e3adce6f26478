/*
 * Calls goToLikeRepostComment with the captured feedXid and TabOption.REPOST. The xid is fixed at
 * construction, so each item needs its own instance.
 */
package mobile.android.tribun.tribun_me.screen.search

import mobile.android.tribun.tribun_me.screen.user.model.TabOption

internal class OpenRepostTabAction(
    private val goToLikeRepostComment: (String, TabOption) -> Unit,
    private val feedXid: String
) : () -> Unit {
    override fun invoke() {
        goToLikeRepostComment.invoke(feedXid, TabOption.REPOST)
    }
}
