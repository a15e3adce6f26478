/*
 * Turns the two-argument navigation callback into a one-argument one by always fixing the tab to
 * TabOption.TAG.
 */
package mobile.android.tribun.tribun_me.screen.detail

import mobile.android.tribun.tribun_me.screen.user.model.TabOption

class NavigateTagHandler(
        private val onNavigateLikePostComment: (String, TabOption) -> Unit,
) : (String) -> Unit {

    override fun invoke(postXid: String) {
        onNavigateLikePostComment.invoke(postXid, TabOption.TAG)
    }

}
